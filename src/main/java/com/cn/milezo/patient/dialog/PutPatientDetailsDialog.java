/*
 * Title-less dialog that shows a text in tv_content. Outside touches don't close it; only a tap on
 * rl_content or the back key does. The text setter returns the dialog so calls can be chained.
 */
package com.cn.milezo.patient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cn.milezo.patient.R;
import com.zhy.autolayout.utils.AutoUtils;

public class PutPatientDetailsDialog extends Dialog {

    private TextView tvContent;

    public PutPatientDetailsDialog(@NonNull Context context) {
        super(context,R.style.VagueDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        init();
    }

    private void init() {
        setContentView(R.layout.dialog_patient_detail);

        tvContent = (TextView) findViewById(R.id.tv_content);

        AutoUtils.autoSize(getWindow().getDecorView());
        // Outside touches are ignored, leaving the rl_content tap as the on-screen way to close.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }


    /**
     * Returns this for chaining, as in new
     * PutPatientDetailsDialog(ctx).setTvContentText(text).show(); it needs init to have run so
     * that tvContent is set.
     */
    public PutPatientDetailsDialog setTvContentText(String tvContentText) {
        tvContent.setText(tvContentText );
        return this;
    }



}
