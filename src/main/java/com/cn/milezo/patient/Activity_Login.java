/*
 * Lets a patient sign in by SMS code, by password, or by WeChat, and also leads out to
 * registration and the main screen. The password and code tab clicks set login_type, and txt_login
 * uses it to choose commitByPsd or commitByCode. SMSCode requests a code and starts the 30-second
 * timer, which relabels and locks txt_getCode. The three login calls share one success path: store
 * the returned RegisterUserBean and profile keys in DataShare, register the user id with the push
 * alias and analytics helpers, set DefShareKey.FIRST, then open the main screen. Failures appear
 * in a dialog_prompt dialog.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.helper.UpMangerHelper;
import com.cn.milezo.patient.tool.RegisterToWX;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.DefShareKey;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.annotations.NonNull;

import jpush.JPushHelper;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;
import umeng.UMengSdkTools;

@LayoutId(R.layout.activity_login)
public class Activity_Login extends BaseLangActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.txt_getCode)
    TextView txtGetCode;
    @BindView(R.id.txt_tab1)
    TextView txtTab1;
    @BindView(R.id.img_line1)
    ImageView imgLine1;
    @BindView(R.id.txt_tab2)
    TextView txtTab2;
    @BindView(R.id.img_line2)
    ImageView imgLine2;
    @BindView(R.id.edt_psd)
    EditText edtPsd;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.lay_psd_login)
    LinearLayout layPsdLogin;
    @BindView(R.id.lay_code)
    LinearLayout layCode;
    @BindView(R.id.lay_code_login)
    LinearLayout layCodeLogin;
    @BindView(R.id.image_weixin)
    ImageView imageWeixin;

    /**
     * Filled from Build.SERIAL in afterOnCreate and sent as the "token" parameter with all three
     * login requests. login_type defaults to 1, which means code login.
     */
    String serialNum;
    //登录类型 1：验证码；0：密码；
    int login_type = 1;

    //验证码回显时间；
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {

        // Example: with 12500 ms left, the label shows "12" followed by the seconds suffix,
        // because the integer division drops the fraction.
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                if (txtGetCode != null) {
                    txtGetCode.setText(((millisUntilFinished / 1000) + "秒"));
                    // The button stays unclickable for the whole countdown, so a second code
                    // cannot be requested until onFinish runs.
                    txtGetCode.setClickable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                cancel();
            }
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button clickable again once the 30 s,
            // counted in 1 s ticks, have passed.
            try {
                if (txtGetCode != null) {
                    txtGetCode.setText(("获取验证码"));
                    txtGetCode.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Closes this screen and goes back to MainActivity with index 3. FLAG_ACTIVITY_CLEAR_TOP
     * removes any activities stacked above an existing MainActivity.
     */
    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();
        Intent intent = new Intent(Activity_Login.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //我的位置3；
        intent.putExtra("index",3);
        startActivity(intent);
        IntentUtils.anims(Activity_Login.this);
    }

    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        // The hardware back key takes the same route as txt_back instead of plain finish, so the
        // user lands on MainActivity tab 3.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            finish();
            Intent intent = new Intent(Activity_Login.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //我的位置3；
            intent.putExtra("index",3);
            startActivity(intent);
            IntentUtils.anims(Activity_Login.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @OnClick(R.id.txt_login)
    public void txt_login(View view) {
        // login_type is set only by the tab clicks in onClick. Any value other than 1 falls
        // through to password login.
        if (login_type == 1) {
            commitByCode();

        } else {
            commitByPsd();
        }
    }


    @OnClick(R.id.txt_forget)
    public void txt_forget(View view) {
        IntentUtils.goto_Forget(Activity_Login.this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        txtTitle.setText("登录");
        // Captured once per creation, so every login request from this instance sends the same
        // token.
        serialNum = android.os.Build.SERIAL;

        //注册微信；
        RegisterToWX.regToWx(this);
        imageWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信授权；
                RegisterToWX.sendReq();
            }
        });
        // 申请权限
        Intent intent = new Intent(this,PermissActivity.class);
        // The permission screen opens on top of this one every time the login screen is created.
        startActivity(intent);
        UpMangerHelper.up(this);

        txtGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code is requested only for a non-empty entry of at least 11 characters. A
                // 10-character entry, for example, opens the check_phone dialog instead.
                if (!"".equals(edtPhone.getText().toString()) && edtPhone.length() >= 11) {
                    SMSCode();
                } else {
                    check_phone();
                }

            }
        });

        // The "more" menu appears only when a RegisterUserBean is already saved; without one, the
        // right-hand text is hidden and has no listener.
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            txtRight.setVisibility(View.GONE);
        } else {
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setText("更多");
            txtRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 右上角弹出菜单
                    View contentView = LayoutInflater.from(Activity_Login.this).inflate(R
                            .layout
                            .dialog_more, null);
                    Dialog dialog = new Dialog(Activity_Login.this, R.style
                            .Theme_Design_BottomSheetDialog);
                    Window window = dialog.getWindow();

                    // The dialog is shown only while the activity is not finishing. The content
                    // view is set after show, and the window is then stretched to full width and
                    // pinned to the top right.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                    dialog.setContentView(contentView);
                    if (window != null) {
                        window.setGravity(Gravity.TOP | Gravity.RIGHT);
                        window.setWindowAnimations(android.R.style.Animation_InputMethod);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(lp);
                    }

                    // Opens registration and finishes this screen before the transition animation
                    // is applied.
                    contentView.findViewById(R.id.txt_register).setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Register_Join(Activity_Login.this);
                            Activity_Login.this.finish();
                            IntentUtils.anims(Activity_Login.this);


                        }
                    });

                    // Starts a new login screen and finishes this one.
                    contentView.findViewById(R.id.txt_account).setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Login(Activity_Login.this);
                            Activity_Login.this.finish();
                            IntentUtils.anims(Activity_Login.this);


                        }
                    });
                }
            });
        }

    }

    //密码登录
    public void commitByPsd() {

        // Requires at least 11 phone characters and a non-empty password. Otherwise no request is
        // sent, and a dialog with a fixed message is shown.
        if (edtPhone.getText().toString().length() >= 11 && ! "".equals(edtPsd.getText().toString
                ())) {
            // The password parameter is the UtilsApply.md5 result of the typed text, not the text
            // itself.
            AsHttp.create()
                    .url("https://api.patient-app.example/v1/customer/login")
                    .parms("mobile", edtPhone.getText().toString())
                    .parms("password", UtilsApply.md5(edtPsd.getText().toString()))
                    .parms("source", "android")
                    .parms("token", serialNum)
                    .subscribe(new SuchObsever<RegisterUserBean>() {
                        @Override
                        public void accept(@NonNull RegisterUserBean registerUserBean) throws
                                Exception {

                            D.show("登录成功");
                            // The saved bean is what later screens read back by class, for example
                            // the user picture in Activity_Kefu_Detail and the more-menu check in
                            // afterOnCreate.
                            DataShare.saveSerializableObject(registerUserBean);
                            UMengSdkTools.userLogin(registerUserBean._id);
                            IntentUtils.goto_Main(Activity_Login.this);

                            DataShare.put("username", registerUserBean.name);
                            DataShare.put("usermobile", registerUserBean.mobile);
                            DataShare.put("", registerUserBean.picture);

                            // The push alias is the user's _id, the same id passed to
                            // UMengSdkTools.userLogin.
                            JPushHelper.setAlias(getApplication(), registerUserBean._id);

                            //统计
                            UMengEventTools.loginSuccess();

                            // Sets the FIRST flag to "true" after every successful login.
                            DataShare.put(DefShareKey.FIRST, "true");

                            IntentUtils.anims(Activity_Login.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The server's error message is shown as is; a null message appears as
                            // the text "null" because of the string concatenation.
                            final View contentView = LayoutInflater.from(Activity_Login.this)
                                    .inflate(R.layout.dialog_prompt, null);
                            final Dialog dialog = new Dialog(Activity_Login.this, R.style
                                    .Theme_Design_BottomSheetDialog);
                            if (!isFinishing()) {
                                dialog.show();
                            }
                            dialog.setContentView(contentView);
                            TextView txt = (TextView) contentView.findViewById(R.id.txt);
                            txt.setText("" + e.getMessage());

                        }
                    });

        } else {

            final View contentView = LayoutInflater.from(Activity_Login.this)
                    .inflate(R.layout.dialog_prompt, null);
            final Dialog dialog = new Dialog(Activity_Login.this, R.style
                    .Theme_Design_BottomSheetDialog);
            if (!isFinishing()) {
                dialog.show();
            }
            dialog.setContentView(contentView);
            TextView txt = (TextView) contentView.findViewById(R.id.txt);
            txt.setText("账号或密码错误");


        }
    }


    //验证码登录
    public void commitByCode() {

        // Needs at least 11 phone characters and a non-empty code; the empty-phone test adds
        // nothing once the length test passes. Failing either shows the fixed empty-field dialog.
        if (edtPhone.getText().toString().length() >= 11 && !"".equals(edtPhone.getText()
                .toString()) && !"".equals(edtCode.getText().toString())) {
            // Same endpoint as password login. This request adds type "1" and sends captcha where
            // password login sends password.
            AsHttp.create()
                    .url("https://api.patient-app.example/v1/customer/login")
                    .parms("type", "1")
                    .parms("mobile", edtPhone.getText().toString())
                    .parms("captcha", edtCode.getText().toString())
                    .parms("source", "android")
                    .parms("token", serialNum)
                    .subscribe(new SuchObsever<RegisterUserBean>() {
                        @Override
                        public void accept(@NonNull RegisterUserBean registerUserBean) throws
                                Exception {

                            D.show("登录成功");
                            DataShare.saveSerializableObject(registerUserBean);

                            UMengSdkTools.userLogin(registerUserBean._id);

                            IntentUtils.goto_Main(Activity_Login.this);
                            DataShare.put("username", registerUserBean.name);
                            DataShare.put("usermobile", registerUserBean.mobile);
                            DataShare.put("", registerUserBean.picture);
                            JPushHelper.setAlias(getApplication(), registerUserBean._id);
                            //统计
                            // 用户登录成功统计
                            String android_id = android.os.Build.SERIAL;
                            // Unlike password login, code login and WeChat login also store the
                            // device serial under "android_id" and log it.
                            DataShare.put("android_id",android_id );
                            Log.i("Login","android设备唯一标识："+android_id);
                            UMengEventTools.loginSuccess();

                            DataShare.put(DefShareKey.FIRST, "true");

                            IntentUtils.anims(Activity_Login.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            final View contentView = LayoutInflater.from(Activity_Login.this)
                                    .inflate(R.layout.dialog_prompt, null);
                            final Dialog dialog = new Dialog(Activity_Login.this, R.style
                                    .Theme_Design_BottomSheetDialog);
                            if (!isFinishing()) {
                                dialog.show();
                            }
                            dialog.setContentView(contentView);
                            TextView txt = (TextView) contentView.findViewById(R.id.txt);
                            txt.setText("" + e.getMessage());

                        }
                    });
        } else {
            final View contentView = LayoutInflater.from(Activity_Login.this)
                    .inflate(R.layout.dialog_prompt, null);
            final Dialog dialog = new Dialog(Activity_Login.this, R.style
                    .Theme_Design_BottomSheetDialog);
            if (!isFinishing()) {
                dialog.show();
            }
            dialog.setContentView(contentView);
            TextView txt = (TextView) contentView.findViewById(R.id.txt);
            txt.setText("手机号或验证码不能为空");

        }
    }


    /** 微信回调 **/
    @Receive("login_weixin")
    public void onReceive() {
        // Triggered by the "login_weixin" event rather than by a click. loginBywechat reads the
        // openid that is expected to be stored under OPENID by then.
        loginBywechat();
    }

    //微信登录
    public void loginBywechat() {
        // Sends only openid, source and token, with no phone number. Success follows the same
        // storage and navigation path as the other logins.
        AsHttp.create()
                .url("https://api.patient-app.example/v1/customer/loginbywechat")
                .parms("openid", DataShare.get("OPENID"))
                .parms("source", "android")
                .parms("token", serialNum)
                .subscribe(new SuchObsever<RegisterUserBean>() {

                    @Override
                    public void accept(@NonNull RegisterUserBean registerUserBean) throws
                            Exception {
                        // Uses D.test where the other two logins use D.show.
                        D.test("登录成功！");

                        DataShare.saveSerializableObject(registerUserBean);
                        UMengSdkTools.userLogin(registerUserBean._id);
                        IntentUtils.goto_Main(Activity_Login.this);

                        DataShare.put("username", registerUserBean.name);
                        DataShare.put("usermobile", registerUserBean.mobile);
                        DataShare.put("", registerUserBean.picture);
                        JPushHelper.setAlias(getApplication(), registerUserBean._id);

                        // 用户登录成功统计
                        String android_id = android.os.Build.SERIAL;
                        DataShare.put("android_id",android_id );
                        Log.i("Login","android设备唯一标识："+android_id);
                        // Records a WeChat-specific success event instead of loginSuccess.
                        UMengEventTools.loginSuccessWeChat();

                        DataShare.put(DefShareKey.FIRST, "true");

                        IntentUtils.anims(Activity_Login.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        final View contentView = LayoutInflater.from(Activity_Login.this)
                                .inflate(R.layout.dialog_prompt, null);
                        final Dialog dialog = new Dialog(Activity_Login.this, R.style
                                .Theme_Design_BottomSheetDialog);
                        if (!isFinishing()) {
                            dialog.show();
                        }
                        dialog.setContentView(contentView);
                        TextView txt = (TextView) contentView.findViewById(R.id.txt);
                        txt.setText("" + e.getMessage());

                    }
                });

    }

    @OnClick({R.id.lay_code_login, R.id.lay_psd_login})
    public void onClick(View view) {
        // Each tab sets login_type, highlights its own label with 0xffb19a77, greys the other with
        // 0xff999999, and swaps the underline. Code mode shows the code row and hides the password
        // field; password mode does the reverse.
        switch (view.getId()) {
            case R.id.lay_code_login:
                login_type = 1;
                txtTab1.setTextColor(0xffb19a77);
                txtTab2.setTextColor(0xff999999);
                imgLine1.setVisibility(View.VISIBLE);
                imgLine2.setVisibility(View.INVISIBLE);
                layCode.setVisibility(View.VISIBLE);
                edtPsd.setVisibility(View.GONE);
                break;
            case R.id.lay_psd_login:
                login_type = 0;
                txtTab2.setTextColor(0xffb19a77);
                txtTab1.setTextColor(0xff999999);
                imgLine2.setVisibility(View.VISIBLE);
                imgLine1.setVisibility(View.INVISIBLE);
                edtPsd.setVisibility(View.VISIBLE);
                layCode.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shown when the phone entry is empty or shorter than 11 characters; it does not start the
     * timer.
     */
    public void check_phone() {
        final View contentView = LayoutInflater.from(Activity_Login.this).inflate(R.layout
                .dialog_prompt, null);
        final Dialog dialog = new Dialog(Activity_Login.this, R.style
                .Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(contentView);
        TextView txt = (TextView) contentView.findViewById(R.id.txt);
        txt.setText("您的号码输入有误，请重新输入");
    }

    //验证码
    public void SMSCode() {

        // Requests an SMS code with purpose "1" for the phone as typed.
        AsHttp.create()
                .url("https://api.patient-app.example/v1/queuesms/send")
                .parms("mobile", edtPhone.getText().toString())
                .parms("purpose", "1")
                .subscribe(new SuchObsever<String>() {

                    @Override
                    public void accept(String s) throws Exception {
                        Log.d("Login", edtPhone.getText().toString() + "**" + s);
                        // The countdown starts only after the server accepts the request, so the
                        // button stays clickable while the request is in flight.
                        timer.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideDialog runs before the error dialog shows the server's message; the
                        // timer is not started on this path.
                        hideDialog();
                        final View contentView = LayoutInflater.from(Activity_Login.this)
                                .inflate(R.layout.dialog_prompt, null);
                        final Dialog dialog = new Dialog(Activity_Login.this, R.style
                                .Theme_Design_BottomSheetDialog);
                        if (!isFinishing()) {
                            dialog.show();
                        }
                        dialog.setContentView(contentView);
                        TextView txt = (TextView) contentView.findViewById(R.id.txt);
                        txt.setText("" + e.getMessage());
                    }

                });
    }




}
