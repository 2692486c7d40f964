/*
 * Lets the user choose a new password and posts it to the reset endpoint together with the mobile
 * and code from the extras. The eye check box toggles whether the field shows plain text, commit
 * checks the input before any request, and each check failure or request error is shown in a
 * bottom-sheet prompt. On success a toast appears, the login screen opens, and this screen closes.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.tool.UtilsApply;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;

/**
 * 重置密码 after 忘记密码: extras "mobile" and "code" (the SMS code already checked).
 */
@LayoutId(R.layout.activity_change_password)
public class Activity_Change_Password extends BaseLangActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.edit_psd)
    EditText edtPsd;
    @BindView(R.id.check_eyes)
    CheckBox checkEyes;

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("重置密码");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");
        checkEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads isChecked instead of b; both are the new state. Checked shows the text,
                // unchecked masks it.
                if (checkEyes.isChecked()) {
                    edtPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @OnClick(R.id.txt_right)
    public void commit(View view) {
        // Empty input is caught first so it gets its own message rather than the format one.
        if (edtPsd.getText().toString().equals("")) {
            prompt("请输入密码");
        } else if (!Activity_SetChangePsd.isMatches(edtPsd.getText().toString())) {
            prompt("请设置由6-15位数字+字母组合的密码。");
        } else {
            showDialog();
            // The loading dialog is hidden in both accept and onError.
            AsHttp.create().url("https://api.patient-app.example/v1/customer/resetpassword")
                    .parms("mobile", getIntent().getStringExtra("mobile"))
                    .parms("code", getIntent().getStringExtra("code"))
                    .parms("newPassword", UtilsApply.md5(edtPsd.getText().toString()))
                    .subscribe(new SuchObsever<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            hideDialog();
                            D.show("密码重置成功，请登录");
                            IntentUtils.goto_Login(Activity_Change_Password.this);
                            // finish follows goto_Login so this screen is not left on the back
                            // stack under login.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideDialog();
                            // A null message shows as the word null, because of the string
                            // concatenation.
                            prompt("" + e.getMessage());
                        }
                    });
        }
    }

    public void prompt(String text) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        // The dialog is shown only while the activity is not finishing; its content is set either
        // way.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(contentView);
        TextView txt = (TextView) contentView.findViewById(R.id.txt);
        txt.setText(text);
    }
}
