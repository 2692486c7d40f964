/*
 * Bottom-sheet dialog offering cancel, login and register. Every choice dismisses it first; login
 * and register then start a screen through IntentUtils, using the activity behind the clicked
 * view.
 */
package com.cn.milezo.patient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.tool.UtilsApply;
import com.zhy.autolayout.utils.AutoUtils;

import org.jaltafen.utils.share.DataShare;

public class LogoutDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    public LogoutDialog(@NonNull Context context) {
        // The bottom-sheet theme gives the dialog's look. requestWindowFeature runs before init so
        // the title bar is dropped before content is set.
        super(context, R.style.Theme_Design_BottomSheetDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_logout);
        AutoUtils.autoSize(getWindow().getDecorView());
        // Binds against the decor view after setContentView, so the TextView fields and the click
        // handler exist.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick({R.id.tv_cancel, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        // Each case calls dismiss before navigating; an id not listed does nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_login:
                dismiss();
                // Navigation uses the activity from UtilsApply.scanForActivity on the clicked
                // view's context, not the dialog's own context.
                // An account remembered on this phone (kept after logging out) signs in again on
                // the quick re-login screen.
                if (DataShare.get("usermobile") != null) IntentUtils.goto_Longtime(UtilsApply.scanForActivity(view.getContext()));
                else IntentUtils.goto_Login(UtilsApply.scanForActivity(view.getContext()));
                break;
            case R.id.tv_register:
                dismiss();
                // Register has a single target regardless of any stored number.
                IntentUtils.goto_Register_Join(UtilsApply.scanForActivity(view.getContext()));
                break;
        }
    }
}
