/*
 * Drives the forgot-password flow in three server steps that all read the phone number field.
 * Tapping the get-code label checks the length locally, then asks the server whether the number
 * exists. The reply arrives through the `@Receive` methods tagged "check_exist_phone". If the
 * number is known, an SMS is requested and a 30-second countdown locks the label. Typing a sixth
 * character into the code field verifies the code; on success the screen closes and the
 * change-password screen opens with the phone and code.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CheckExistPhoneBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;

/**
 * 忘记密码
 */
@LayoutId(R.layout.activity_forget_password)
public class Activity_Forget_Password extends BaseLangActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_getCode)
    TextView txtGetCode;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;

    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("忘记密码");
        txtGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only length is tested, so the empty check is already covered by `< 11`. Any text
                // of 11 or more characters goes to the server, e.g. 12 characters passes.
                if(edtPhone.getText().toString().equals("")||edtPhone.getText().toString().length() < 11){
                    check_phone();
                }else{
                    checkExistPhone();
                }

            }
        });
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires every time the text becomes exactly six characters. Editing from 7 back to
                // 6 sends another verification request.
                if (edtCode.getText().toString().length() == 6) {
                    ExistCode();
                }
            }
        });
    }

    public void check_phone() {
        // The prompt dialog is shown only while the activity is not finishing; the content view
        // and message are set on the inflated view either way.
        View view = LayoutInflater.from(Activity_Forget_Password.this).inflate(R.layout.dialog_prompt, null);
        Dialog dialog = new Dialog(Activity_Forget_Password.this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(view);

        TextView txt = view.findViewById(R.id.txt);

        txt.setText("您的号码输入有误，请重新输入");
    }

    public void checkExistPhone() {
        // No callback is attached here; the response and any error are delivered to the
        // `@Receive("check_exist_phone")` overloads below by tag.
        Api.service().checkPhone(edtPhone.getText().toString()).compose(GifDialog.loadIngDialog(this))
                .compose(AsHttp.transformer("check_exist_phone"));
    }

    /**
     * Runs 30000 ms in 1000 ms ticks. The single instance is restarted by `start` on each
     * successful existence check.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                if (txtGetCode != null) {
                    // Integer division truncates, e.g. 29600 ms shows "29秒". The label stays
                    // unclickable until `onFinish` restores it.
                    txtGetCode.setText(millisUntilFinished / 1000 + "秒");
                    txtGetCode.setClickable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Stops further ticks if updating the label throws.
                cancel();
            }
        }

        @Override
        public void onFinish() {
            try {
                if (txtGetCode != null) {
                    txtGetCode.setText("获取验证码");
                    txtGetCode.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Receive("check_exist_phone")
    public void onReceive(CheckExistPhoneBean checkExistPhoneBean) {

        // An `exist` of 0 means the server does not know the number; any other value proceeds to
        // send the SMS.
        if (checkExistPhoneBean.exist == 0) {
            View view = LayoutInflater.from(Activity_Forget_Password.this).inflate(R.layout.dialog_prompt, null);
            Dialog dialog = new Dialog(Activity_Forget_Password.this, R.style.Theme_Design_BottomSheetDialog);
            if (!isFinishing()) {
                dialog.show();
            }
            dialog.setContentView(view);

            TextView txt = view.findViewById(R.id.txt);

            txt.setText("用户不存在");
        } else {
            Api.service().SetSendSMS(edtPhone.getText().toString()).compose(GifDialog.loadIngDialog(this))
                    .compose(AsHttp.transformer("sms_create"));
            // The countdown starts as soon as the SMS request is issued, not when its reply
            // arrives.
            timer.start();
        }
    }

    /**
     * Overload for failures under the same tag. A null message is shown as the text "null" because
     * of the string concatenation.
     */
    @Receive("check_exist_phone")
    public void onReceive(Exception ex) {
        View view = LayoutInflater.from(Activity_Forget_Password.this).inflate(R.layout.dialog_prompt, null);
        Dialog dialog = new Dialog(Activity_Forget_Password.this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(view);

        TextView txt = view.findViewById(R.id.txt);

        txt.setText(ex.getMessage() + "");
    }

    //校验验证码正确性
    public void ExistCode() {
        // The progress dialog is hidden in both the success and error callbacks.
        showDialog();
        AsHttp.create().url("https://api.patient-service.example/v1/queuesms/checkverifycode")
                .parms("mobile", edtPhone.getText().toString())
                .parms("code", edtCode.getText().toString())
                .subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        hideDialog();
                        finish();
                        // Passes the phone and code just verified, so the next screen receives
                        // exactly what the server accepted.
                        IntentUtils.goto_Change_psd(Activity_Forget_Password.this, edtPhone.getText().toString(),
                                edtCode.getText().toString());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideDialog();
                        View view = LayoutInflater.from(Activity_Forget_Password.this).inflate(R.layout.dialog_prompt, null);
                        Dialog dialog = new Dialog(Activity_Forget_Password.this, R.style.Theme_Design_BottomSheetDialog);
                        if (!isFinishing()) {
                            dialog.show();
                        }
                        dialog.setContentView(view);

                        TextView txt = view.findViewById(R.id.txt);

                        txt.setText(throwable.getMessage() + "");
                    }
                });
    }
}
