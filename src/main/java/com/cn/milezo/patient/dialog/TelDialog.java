/*
 * Shows a dialog holding a text, usually a phone number. Submit passes that text to
 * BaseInitAppcation.tel and closes the dialog, and Cancel just closes it.
 */
package com.cn.milezo.patient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseInitAppcation;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.utils.AutoUtils;

public class TelDialog extends Dialog{


    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    public TelDialog(@NonNull Context context,String text) {
        super(context, R.style.VagueDialog);
        // requestWindowFeature must come before setContentView, and ButterKnife.bind after it, so
        // the annotated views exist when they are bound.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Logger.init();
        setContentView(R.layout.dialog_select);
        ButterKnife.bind(this);
        AutoUtils.autoSize(getWindow().getDecorView());

        tvContent.setText(text);
    }


    @OnClick({R.id.tv_submit, R.id.tv_cancel,R.id.tv_toast})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The number dialled is read back from tvContent, so it is the text given to the
                // constructor.
                BaseInitAppcation.tel(view.getContext(), tvContent.getText().toString());
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
