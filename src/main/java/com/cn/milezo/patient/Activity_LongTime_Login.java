/*
 * Presents a sign-in screen for a returning user, reading the cached mobile number, name and
 * avatar from DataShare and offering SMS-code, password and WeChat login. The two tabs set
 * login_type, which decides whether the login button runs code_commit or psd_commit. WeChat login
 * starts with RegisterToWX.sendReq and finishes when a "login_weixin" message calls loginBywechat.
 * Every login request sends the serialNum captured at creation as its token. On success each path
 * stores the returned user, refreshes the cached name, mobile and avatar, sets the push alias,
 * logs an analytics event and opens the main screen; any failure shows a prompt dialog with the
 * error message.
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
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.tool.RegisterToWX;
import com.cn.milezo.patient.tool.UtilsApply;
import com.lorsalix.apollo.core.annotations.Receive;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;

import jpush.JPushHelper;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;
import umeng.UMengSdkTools;

@LayoutId(R.layout.activity_longtime_login)
public class Activity_LongTime_Login extends BaseLangActivity {


    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.edt_code)
    EditText edtCode;

    @BindView(R.id.txt_bind_weixin)
    TextView txtBindWeixin;
    @BindView(R.id.image_weixin)
    ImageView imageWeixin;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.lay_code)
    LinearLayout layCode;
    @BindView(R.id.txt_getCode)
    TextView txtGetCode;
    @BindView(R.id.img_line1)
    ImageView imgLine1;
    @BindView(R.id.img_line2)
    ImageView imgLine2;
    @BindView(R.id.txt_tab1)
    TextView txtTab1;
    @BindView(R.id.txt_tab2)
    TextView txtTab2;
    @BindView(R.id.edt_psd)
    EditText edtPsd;
    /**
     * Chooses the login path: 1 sends the SMS code (code_commit) and any other value sends the
     * password (psd_commit). It starts at 1 to match the code tab, and only onClick changes it.
     */
    int login_type = 1;
    @BindView(R.id.icon_user)
    CircleImageView iconUser;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.lay_code_login)
    LinearLayout layCodeLogin;
    @BindView(R.id.lay_psd_login)
    LinearLayout layPsdLogin;
    @BindView(R.id.txt_forget)
    TextView txtForget;

    /**
     * Opens the forgot-password screen and leaves this activity open underneath it.
     */
    @OnClick(R.id.txt_forget)
    public void txt_forget(View v) {
        IntentUtils.goto_Forget(this);
    }

    /**
     * Finishes this screen and opens MainActivity with index 3. CLEAR_TOP reuses an existing
     * MainActivity in the task instead of stacking a new one.
     */
    @OnClick(R.id.txt_back)
    public void back() {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("index", 3);
        startActivity(intent);
        IntentUtils.anims(this);
    }

    /**
     * Treats the hardware back key the same way as the on-screen back view. For this key super is
     * not called, so the base class's default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("index", 3);
            startActivity(intent);
            IntentUtils.anims(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Sends the login through whichever method matches the tab chosen in onClick.
     */
    @OnClick(R.id.txt_login)
    public void txt_login(View v) {
        if (login_type == 1) {
            code_commit();
        } else {
            psd_commit();
        }

    }

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI api;//第三方应用
    /**
     * Device serial captured in afterOnCreate and sent as the "token" parameter by all three login
     * requests.
     */
    String serialNum;


    /**
     * Sets up the title and the "more" action, registers with WeChat, fills in the cached name and
     * avatar, and wires the WeChat, bind and get-code taps.
     */
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {


        txtTitle.setText("登录");
        // Read once here. code_commit and loginBywechat later read Build.SERIAL again into a local
        // variable, but the request itself always uses this field.
        serialNum = android.os.Build.SERIAL;
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("更多");
        // Registration has to happen before imageWeixin can call RegisterToWX.sendReq.
        RegisterToWX.regToWx(this);
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new bottom-sheet-styled dialog from dialog_more. It is pinned
                // to the top right and stretched to full width with no padding.
                View view = LayoutInflater.from(Activity_LongTime_Login.this).inflate(R.layout.dialog_more, null);
                //建立Dialog对像
                Dialog dialog = new Dialog(Activity_LongTime_Login.this, R.style.Theme_Design_BottomSheetDialog);
                //获取Dialog的窗口对像
                Window win = dialog.getWindow();
                // The dialog is shown only while the activity is not finishing, because showing a
                // window over a closing activity fails. setContentView still runs either way.
                if (!isFinishing()) {
                    dialog.show();
                }
                //设置Dialog的视图
                dialog.setContentView(view);
                // getWindow can return null; in that case the dialog keeps its default position,
                // size and animation.
                if (win != null) {
                    win.setGravity(Gravity.RIGHT | Gravity.TOP);//设置在右上角
                    //设置Window出现和隐藏Animation，未设置，显示默认出现和隐藏的效果
                    win.setWindowAnimations(android.R.style.Animation_InputMethod);//设置窗口的动画

                    //设置Dialog所在窗口的布局参数
                    win.getDecorView().setPadding(0, 0, 0, 0);//左右都不留边白
                    WindowManager.LayoutParams lp = win.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    win.setAttributes(lp);
                }
                // Register and account-login both finish this screen after starting their target,
                // so back does not return here.
                view.findViewById(R.id.txt_register).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Register_Join(Activity_LongTime_Login.this);
                        finish();
                    }
                });
                view.findViewById(R.id.txt_account).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Login(Activity_LongTime_Login.this);
                        finish();
                    }
                });

            }
        });
        // When no username is cached, the name view keeps the text from its layout.
        if ((DataShare.get("username"))!=null) {
            txtName.setText(""+DataShare.get("username"));
        }
    // A stored avatar equal to the empty string falls back to the bundled user icon. Any other
    // stored value, null included, goes to ImageLoadTools. The login callbacks write picture under
    // this same key.
    if ("".equals(DataShare.get(""))){
        iconUser.setBackgroundResource(R.drawable.user_icon);
    }else {
        ImageLoadTools.displayCircleImageView(DataShare.get(""), iconUser);
    }


        // Starts the WeChat auth request. The result comes back through the "login_weixin" message
        // handled by onReceive.
        imageWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterToWX.sendReq();
            }
        });
        // Only logs the cached OPENID through D.test; it starts no binding request.
        txtBindWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                D.test("" + "open_id" + "" + DataShare.get("OPENID"));
            }
        });
        // Asks the server to send an SMS code to the cached mobile number; see SMSCode.
        txtGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SMSCode();
            }
        });
    }



    /**
     * Runs loginBywechat when a "login_weixin" message arrives; the stored OPENID must be present
     * by then.
     */
    @Receive("login_weixin")
    public void onReceive() {
        loginBywechat();

    }

    /**
     * Password login. An empty field shows a "please enter password" prompt and sends nothing.
     * With no cached usermobile, the method ends silently without a request or a prompt.
     */
    public void psd_commit() {
        if ("".equals(edtPsd.getText().toString())) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
            //建立Dialog对像
            Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
            if (!isFinishing())
                dialog.show();
            //设置Dialog的视图
            dialog.setContentView(view);
            TextView txt = view.findViewById(R.id.txt);
            txt.setText("请输入密码");
        } else {
            if (DataShare.get("usermobile") != null) {
                String mobile = DataShare.get("usermobile");
                AsHttp.create()
                        .url("https://api.patient-app.example/v1/customer/login")
                        .parms("mobile", mobile)
                        .parms("password", UtilsApply.md5(edtPsd.getText().toString()))
                        .parms("source", "android")
                        .parms("token", serialNum)
                        .subscribe(new SuchObsever<RegisterUserBean>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull RegisterUserBean registerUserBean) throws Exception {
                                D.show("登录成功");
                                DataShare.saveSerializableObject(registerUserBean);
                                UMengSdkTools.userLogin(registerUserBean._id);
                                finish();
                                IntentUtils.goto_Main(Activity_LongTime_Login.this);
                                DataShare.put("username", registerUserBean.name);
                                DataShare.put("usermobile", registerUserBean.mobile);
                                DataShare.put("", registerUserBean.picture);
                                // Sets the push alias to the user _id, so pushes can be aimed at
                                // this account.
                                JPushHelper.setAlias(getApplication(),registerUserBean._id);
                                UMengEventTools.loginSuccess();
                            }

                            // Shows the throwable's message in a prompt dialog. The "" prefix
                            // turns a null message into the text "null" instead of throwing.
                            @Override
                            public void onError(Throwable e) {
                                View view = LayoutInflater.from(Activity_LongTime_Login.this).inflate(R.layout.dialog_prompt, null);
                                //建立Dialog对像
                                Dialog dialog = new Dialog(Activity_LongTime_Login.this, R.style.Theme_Design_BottomSheetDialog);
                                if (!isFinishing())
                                    dialog.show();
                                //设置Dialog的视图
                                dialog.setContentView(view);
                                TextView txt = view.findViewById(R.id.txt);
                                txt.setText("" + e.getMessage());
                            }
                        });

            }
        }
    }


    /**
     * SMS-code login with the code typed into edtCode. An empty field shows a "please enter code"
     * prompt and makes no request.
     */
    public void code_commit() {
        if ("".equals(edtCode.getText().toString())) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
            //建立Dialog对像
            Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
            if (!isFinishing())
                dialog.show();
            //设置Dialog的视图
            dialog.setContentView(view);
            TextView txt = view.findViewById(R.id.txt);
            txt.setText("请输入验证码");
        } else {

            // Same endpoint as the password login, but with type "1" and captcha in place of
            // password.
            AsHttp.create()
                    .url("https://api.patient-app.example/v1/customer/login")
                    .parms("type", "1")
                    .parms("mobile", DataShare.get("usermobile"))
                    .parms("captcha", edtCode.getText().toString())
                    .parms("source", "android")
                    .parms("token",serialNum)
                    .subscribe(new SuchObsever<RegisterUserBean>() {
                        @Override
                        public void accept(@NonNull RegisterUserBean registerUserBean) throws Exception {
                            D.show("登录成功");
                            DataShare.saveSerializableObject(registerUserBean);

                            UMengSdkTools.userLogin(registerUserBean._id);
                            IntentUtils.goto_Main(Activity_LongTime_Login.this);
                            finish();
                            DataShare.put("username", registerUserBean.name);
                            DataShare.put("usermobile", registerUserBean.mobile);
                            DataShare.put("", registerUserBean.picture);


                            JPushHelper.setAlias(getApplication(),registerUserBean._id);
                            // This local shadows the serialNum field. It stores a fresh
                            // Build.SERIAL under "android_id", which psd_commit never writes.
                            String serialNum = Build.SERIAL;
                            DataShare.put("android_id", serialNum);
                            Log.i("小c", "android设备唯一标识：" + serialNum);
                            UMengEventTools.loginSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            View view = LayoutInflater.from(Activity_LongTime_Login.this).inflate(R.layout.dialog_prompt, null);
                            //建立Dialog对像
                            Dialog dialog = new Dialog(Activity_LongTime_Login.this, R.style.Theme_Design_BottomSheetDialog);
                            if (!isFinishing())
                                dialog.show();
                            //设置Dialog的视图
                            dialog.setContentView(view);
                            TextView txt = view.findViewById(R.id.txt);
                            txt.setText("" + e.getMessage());
                        }
                    });
        }

    }


    /**
     * Logs in with the OPENID left in DataShare by the WeChat flow. On success it follows the same
     * store-and-navigate steps as the other paths, but logs loginSuccessWeChat instead of
     * loginSuccess.
     */
    public void loginBywechat() {
        AsHttp.create()
                .url("https://api.patient-app.example/v1/customer/loginbywechat")
                .parms("openid", DataShare.get("OPENID"))
                .parms("source", "android")
                .parms("token",serialNum)
                .subscribe(new SuchObsever<RegisterUserBean>() {
                    @Override
                    public void accept(@NonNull RegisterUserBean registerUserBean) throws Exception {

                        D.test("登录成功！");
                        DataShare.saveSerializableObject(registerUserBean);
                        UMengSdkTools.userLogin(registerUserBean._id);
                        finish();
                        IntentUtils.goto_Main(Activity_LongTime_Login.this);

                        DataShare.put("username", registerUserBean.name);
                        DataShare.put("usermobile", registerUserBean.mobile);
                        DataShare.put("", registerUserBean.picture);
                        JPushHelper.setAlias(getApplication(),registerUserBean._id);
                        String serialNum = Build.SERIAL;
                        DataShare.put("android_id", serialNum);
                        Log.i("小c", "android设备唯一标识：" + serialNum);
                        UMengEventTools.loginSuccessWeChat();
                    }


                    @Override
                    public void onError(Throwable e) {
                        View view = LayoutInflater.from(Activity_LongTime_Login.this).inflate(R.layout.dialog_prompt, null);
                        //建立Dialog对像
                        Dialog dialog = new Dialog(Activity_LongTime_Login.this, R.style.Theme_Design_BottomSheetDialog);
                        if (!isFinishing())
                            dialog.show();
                        //设置Dialog的视图
                        dialog.setContentView(view);
                        TextView txt = view.findViewById(R.id.txt);
                        txt.setText("" + e.getMessage());
                    }
                });
    }


    /**
     * Switches tabs. The selected tab gets the highlight color and a visible underline, the other
     * goes grey with its underline INVISIBLE so the layout keeps its place. Only the matching
     * input (code row or password field) is shown; the other is set GONE.
     */
    @OnClick({R.id.lay_code_login, R.id.lay_psd_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_code_login:
                // Code tab: 1 makes txt_login call code_commit.
                login_type = 1;
                txtTab1.setTextColor(0xffb19a77);
                txtTab2.setTextColor(0xff999999);
                imgLine1.setVisibility(View.VISIBLE);
                imgLine2.setVisibility(View.INVISIBLE);
                layCode.setVisibility(View.VISIBLE);
                edtPsd.setVisibility(View.GONE);
                break;
            case R.id.lay_psd_login:
                // Password tab: 0 makes txt_login call psd_commit.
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
     * Requests an SMS code for the cached mobile number with purpose "1". Only a successful
     * response starts the countdown, so a failed send leaves the button usable.
     */
    public void SMSCode() {

        AsHttp.create()
                .url("https://api.patient-app.example/v1/queuesms/send")
                .parms("mobile", DataShare.get("usermobile"))
                .parms("purpose", "1")
                .subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        timer.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base class's hideDialog before showing the error prompt.
                        hideDialog();
                        View view = LayoutInflater.from(Activity_LongTime_Login.this).inflate(R.layout.dialog_prompt, null);
                        //建立Dialog对像
                        Dialog dialog = new Dialog(Activity_LongTime_Login.this, R.style.Theme_Design_BottomSheetDialog);
                        if (!isFinishing())
                            dialog.show();
                        //设置Dialog的视图
                        dialog.setContentView(view);
                        TextView txt = view.findViewById(R.id.txt);
                        txt.setText("" + e.getMessage());
                    }
                });

    }

    /**
     * 30-second countdown that ticks every second and blocks repeated code requests. Created with
     * the activity and restarted by each successful SMSCode.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                if (txtGetCode != null) {
                    // Integer division shows whole seconds left, so 12,400 ms remaining reads
                    // "12秒". The button is made unclickable on every tick.
                    txtGetCode.setText(millisUntilFinished / 1000 + "秒");
                    txtGetCode.setClickable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If updating the view throws, the countdown stops.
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


}
