/*
 * Title-less dialog in the VagueDialog style showing the dialog_put_id layout, sized by AutoUtils
 * and bound through ButterKnife. It adds no behaviour of its own.
 */
package com.cn.milezo.patient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;

import butterknife.ButterKnife;

import com.cn.milezo.patient.R;
import com.zhy.autolayout.utils.AutoUtils;

public class PutIDDialog extends Dialog {

    public PutIDDialog(@NonNull Context context) {
        super(context, R.style.VagueDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    /**
     * Public, so a second call sets the layout again and binds anew.
     */
    public void init() {
        setContentView(R.layout.dialog_put_id);
        AutoUtils.autoSize(getWindow().getDecorView());
        ButterKnife.bind(this,getWindow().getDecorView());


    }


}
