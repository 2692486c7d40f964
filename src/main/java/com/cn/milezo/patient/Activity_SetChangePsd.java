/*
 * Lets the user replace their account password. The header shows a title and a save label, and
 * tapping the label runs commit. An eye checkbox switches the input between masked and plain text.
 * commit rejects an empty entry, or one that fails isMatches, with a prompt dialog. Otherwise it
 * posts the customer id, the old password from the launching intent and the new password passed
 * through UtilsApply.md5. It closes the screen on success and shows the error message on failure.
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
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.tool.UtilsApply;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_set_psd)
public class Activity_SetChangePsd extends BaseLangActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.edit_psd)
    EditText edtPsd;
    /**
     * Old password read from the launching intent's "psd" extra in afterOnCreate and posted as
     * oldPassword without change. It is null if the intent carries no such extra.
     */
    String psd;
    @BindView(R.id.check_eyes)
    CheckBox checkEyes;
    @OnClick(R.id.txt_back)
    public void txt_back(View view){
        // Closes the screen and then calls IntentUtils.anims with this activity, the same two
        // calls made after a successful save.
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("修改密码");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");
        psd = getIntent().getStringExtra("psd");
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });

        checkEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads isChecked() instead of the b argument, but both hold the new state.
                // Checked shows plain text through HideReturnsTransformationMethod; unchecked
                // masks the text again with PasswordTransformationMethod.
                if (checkEyes.isChecked()) {
                    edtPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    public void commit(){
        // Empty input gets its own message. Without this branch, "" would still fail isMatches but
        // would show the format message instead.
        if(edtPsd.getText().toString().equals("")){
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
            final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
            // The dialog is shown only while the activity is not finishing; its content view and
            // text are set either way.
            if (!isFinishing()) {
                dialog.show();
            }
            dialog.setContentView(contentView);
            TextView txt = (TextView) contentView.findViewById(R.id.txt);
            txt.setText("请输入密码");
        }
        else if(!isMatches(edtPsd.getText().toString())){
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
            final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
            if (!isFinishing()) {
                dialog.show();
            }
            dialog.setContentView(contentView);
            TextView txt = (TextView) contentView.findViewById(R.id.txt);
            txt.setText("请设置由6-15位数字+字母组合的密码。");
        }

        else {
            // showDialog is paired with a hideDialog call in both callbacks below, so either
            // outcome of the request clears it.
            showDialog();
            // step is always "2", and customerId is the _id of the RegisterUserBean read through
            // DataShare. Only the new password goes through UtilsApply.md5; oldPassword is posted
            // exactly as received.
            AsHttp.create().url("https://api.service.example/v1/customer/updatepassword")
                    .parms("step","2")
                    .parms("customerId",DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .parms("oldPassword",psd)
                    .parms("newPassword",UtilsApply.md5(edtPsd.getText().toString()))
                    .subscribe(new SuchObsever<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            D.test("密码修改成功");
                            // On success the activity finishes first, then the progress dialog is
                            // hidden and IntentUtils.anims runs.
                            finish();
                            hideDialog();
                            IntentUtils.anims(Activity_SetChangePsd.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideDialog();
                            // Errors reuse the same prompt layout and theme as the validation
                            // messages above.
                            View contentView = LayoutInflater.from(Activity_SetChangePsd.this).inflate(R.layout.dialog_prompt, null);
                            final Dialog dialog = new Dialog(Activity_SetChangePsd.this, R.style.Theme_Design_BottomSheetDialog);
                            if (!isFinishing()) {
                                dialog.show();
                            }
                            dialog.setContentView(contentView);
                            TextView txt = (TextView) contentView.findViewById(R.id.txt);
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to setText.
                            txt.setText(""+e.getMessage());
                        }
                    });
        }


    }
    /**
     * Accepts 6 to 15 ASCII letters and digits that are neither all digits nor all letters.
     * "abc123" passes. "123456" and "abcdef" fail the lookaheads, "ab12" is too short, and
     * "abc-123" fails on the hyphen.
     */
    public static boolean isMatches(String str) {
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$";
        return str.matches(regex);
    }
}
