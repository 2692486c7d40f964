/*
 * Replaces the mobile number of an account in two steps. txt_getCode checks the entered number's
 * length and asks the server whether the number is taken. Only for an unused number does it
 * request an SMS and start a 30-second countdown on the button. txt_commit checks the number and
 * code, then sends one of two change requests chosen by type. Both requests report under
 * change_phone, whose success handler updates the stored user only when id is the logged-in
 * account, then broadcasts the new number and closes the screen.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.ChangePhoneBean;
import com.cn.milezo.patient.bean.CheckExistPhoneBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * 更换手机号. type "2": the old mobile was checked by SMS (extras "phone", "code"); type "1": by ID
 * card (extra "IdCard"). Extra "id" is the account or sub-account to change.
 */
@LayoutId(R.layout.activity_personal_phone)
public class Activity_Personal_Phone extends BaseLangActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.txt_getCode)
    TextView txtGetCode;

    /**
     * "1" selects the ID-card request; any other value, including null, falls through to the SMS
     * request.
     */
    String type;
    String id;
    /**
     * Captured at commit time, so the success handler saves the number that was submitted, not
     * whatever is in the field when the reply arrives.
     */
    String newMobile;

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("更换手机号");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
    }

    @OnClick(R.id.txt_getCode)
    public void txt_getCode(View view) {
        // Only the length is checked: any 11 characters pass, and an empty field (length 0) is
        // rejected.
        if (edtPhone.getText().toString().length() != 11) {
            D.show("您的号码输入有误，请重新输入");
            return;
        }
        Api.service().checkPhone(edtPhone.getText().toString()).compose(GifDialog.loadIngDialog(this))
                .compose(AsHttp.transformer("check_exist_phone"));
    }

    @Receive("check_exist_phone")
    public void onReceive(CheckExistPhoneBean bean) {
        // Any exist value other than 0 counts as already registered. The countdown starts right
        // after the SMS request is issued, without waiting for its result.
        if (bean.exist == 0) {
            Api.service().SetSendSMS(edtPhone.getText().toString()).compose(AsHttp.transformer("sms_create"));
            timer.start();
        } else {
            D.show("该手机号已注册");
        }
    }

    @OnClick(R.id.txt_commit)
    public void txt_commit(View view) {
        // Stored before the checks run, so a failed check still overwrites it; it is read only
        // after a successful change.
        newMobile = edtPhone.getText().toString();
        String newCode = edtCode.getText().toString();
        // The checks run in order: number length first, then an empty code, then type picks the
        // request.
        if (newMobile.length() != 11) {
            D.show("您的号码输入有误，请重新输入");
        } else if ("".equals(newCode)) {
            D.show("请输入验证码");
        } else if ("1".equals(type)) {
            // ID-card path: passes mode 1 and the IdCard extra along with the new number and code.
            Api.service().changeIdCard(id, 1, getIntent().getStringExtra("IdCard"), newMobile, newCode)
                    .compose(GifDialog.loadIngDialog(this)).compose(AsHttp.transformer("change_phone"));
        } else {
            // SMS path: passes mode 2 with the old phone and code extras, followed by the new
            // number and code.
            Api.service().changePhone(id, 2, getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"), newMobile, newCode)
                    .compose(GifDialog.loadIngDialog(this)).compose(AsHttp.transformer("change_phone"));
        }
    }

    @Receive("change_phone")
    public void onReceive(ChangePhoneBean bean) {
        // DataShare may return no stored user; in that case nothing is saved, but the broadcast
        // below still fires.
        RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
        // Only the own account updates the stored mobile.
        if (user != null && user._id.equals(id)) {
            user.mobile = newMobile;
            // Both the serialized user object and the separate usermobile entry are updated, so
            // the two stored copies stay equal.
            DataShare.saveSerializableObject(user);
            DataShare.put("usermobile", newMobile);
        }
        Apollo.emit("change_phone", newMobile);
        finish();
    }

    @Receive("change_phone")
    public void onReceive(Exception ex) {
        D.show("" + ex.getMessage());
    }

    /**
     * Counts down 30000 ms in 1000 ms steps. onTick shows the whole seconds left; for example,
     * 29400 ms remaining shows 29 followed by the suffix.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Checked because unbind sets txtGetCode to null, and the timer may still tick after
            // that.
            if (txtGetCode != null) {
                txtGetCode.setText(millisUntilFinished / 1000 + "秒");
                // Disabling clicks during the countdown blocks another code request until onFinish
                // enables it again.
                txtGetCode.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (txtGetCode != null) {
                txtGetCode.setText("获取验证码");
                txtGetCode.setClickable(true);
            }
        }
    };
}
