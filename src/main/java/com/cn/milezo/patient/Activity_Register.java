/*
 * Runs the first registration screen: it checks the name, phone, SMS code and password fields,
 * then makes a chain of server calls. "Get code" checks the phone with Api.service().checkPhone
 * and, if the number is not yet taken, calls SMSCode, which starts a 30-second countdown on the
 * button. "Next" runs validate, then ExistCode to check the code on the server, then RegisterUser,
 * which sends step 1 and moves on to the info screen. The str_phone field is kept in step with the
 * phone box so that the code-sending calls can read it.
 */
package com.cn.milezo.patient;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CheckExistPhoneBean;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_register)
public class Activity_Register extends BaseLangActivity {

    /**
     * ButterKnife injects these views from activity_register, so they stay null until binding has
     * run; the timer callbacks check txtGetCode for null for this reason.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_psd)
    EditText edtPsd;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.txt_getCode)
    TextView txtGetCode;


    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();
    }

    /**
     * Filled by the phone TextWatcher. checkExistPhone and SMSCode send this copy, while ExistCode
     * and RegisterUser read edtPhone directly.
     */
    String str_phone="";
    /**
     * Written only by the check_exist_phone receiver; nothing in this class reads it back.
     */
    int exist = 1;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        UMengEventTools.registerSecond();
        edtPhone.setText("");
        // All three callbacks copy the whole field, so str_phone matches the box after every edit,
        // whichever callback fires last.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                str_phone=edtPhone.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_phone=edtPhone.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                str_phone=edtPhone.getText().toString();
            }
        });
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKey(v);
                validate();

            }
        });

        txtGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty box or one shorter than 11 characters is rejected here; 11 or more
                // characters go to the existence check without isPhoneNumber.
                if ("".equals(edtPhone.getText().toString())) {
                    D.show("请填写手机号");

                } else if (edtPhone.getText().toString().length() < 11) {
                    check_phone();
                } else {
                    checkExistPhone();
                }
            }
        });

    }

    /**
     * The checks run in order and stop at the first failure, so one message is shown per tap and
     * ExistCode runs only when every field passes.
     */
    public void validate() {
        String name = edtName.getText().toString().trim();
        if ("".equals(edtName.getText().toString())) {
            D.show("请填写姓名");
        } else if (name.length() < 2 || !isLetterDigit(name)){
            D.show("应医疗业务要求，请输入您的真实姓名");
        } else if ("".equals(edtPhone.getText().toString())) {
            D.show("请填写手机号");
        } else if (edtPhone.getText().toString().length() < 11 || !isPhoneNumber(edtPhone.getText().toString())) {
            check_phone();
        } else if ("".equals(edtCode.getText().toString())) {
            D.show("请填写验证码");
        } else if ("".equals(edtCode.getText().toString()) || edtCode.getText().toString().length() < 6) {
            D.show("验证码有误，请重新输入");
        } else if ("".equals(edtPsd.getText().toString())) {
            D.show("请填写密码");
        } else if (!isMatches(edtPsd.getText().toString())) {
            D.show("请设置由6-15位数字+字母组合的密码");
        } else {
            ExistCode();
        }

    }

    public void check_phone() {
        D.show("手机号有误，请重新输入");
    }
    /**
     * Runs the lookup on the io scheduler and handles the result on the main thread, so D.show and
     * SMSCode are called on the UI thread.
     */
    public void checkExistPhone() {
        Api.service()
                .checkPhone(str_phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckExistPhoneBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(CheckExistPhoneBean checkExistPhoneBean) {

                        // Any value other than 1, including 0 or a missing field that defaults to
                        // 0, counts as unregistered and sends the SMS.
                        if (checkExistPhoneBean.exist != 1) {
                            SMSCode();
                        } else {
                            D.show("该手机号已注册，请更换手机号");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        D.show(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Gives the same exists/send decision as onNext above, for a result delivered under the
     * check_exist_phone key.
     */
    @Receive("check_exist_phone")
    public void onReceive(CheckExistPhoneBean bean) {
        exist = bean.exist;
        if (bean.exist == 1) {
            D.show("该手机号已注册，请更换手机号");
        } else {
            SMSCode();
        }
    }

    /**
     * The loading dialog stays up until the server answers; RegisterUser is called only when the
     * code check succeeds, and it opens its own dialog.
     */
    public void ExistCode() {
        showDialog();
        AsHttp.create()
                .url("https://api.patient-app.example/v1/queuesms/checkverifycode")
                .parms("mobile", edtPhone.getText().toString())
                .parms("code", edtCode.getText().toString())
                .subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideDialog();
                        RegisterUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        D.show(""+e.getMessage());
                    }
                })
        ;
    }

    /**
     * The countdown starts only when the send succeeds, so after a failed send the button stays
     * clickable for another try.
     */
    public void SMSCode() {
        AsHttp.create()
                .url("https://api.patient-app.example/v1/queuesms/send")
                .parms("mobile", str_phone)
                .subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        timer.start();
                        D.show("验证码已发送，请及时查收");
                        Log.d("RegisterLog", edtPhone.getText().toString() + "**" + s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        D.show(""+e.getMessage());
                    }
                })
        ;
    }

    /**
     * The password is sent as an MD5 hash of the field text, never in plain form; the same hash
     * goes to the next screen.
     */
    public void RegisterUser() {
        showDialog();
        AsHttp.create()
                .url("https://api.patient-app.example/v1/customer/register")
                .parms("step", "1")
                .parms("name", edtName.getText().toString())
                .parms("mobile", edtPhone.getText().toString())
                .parms("code", edtCode.getText().toString())
                .parms("password", UtilsApply.md5(edtPsd.getText().toString()))
                .parms("source", "android")
                .subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        hideDialog();
                        // Passes the name, phone, code and hashed password on, so the next step
                        // can go on with the same values.
                        IntentUtils.goto_Register_Info(Activity_Register.this, edtName.getText().toString(), edtPhone.getText().toString(), edtCode.getText().toString(), UtilsApply.md5(edtPsd.getText().toString()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        D.show(""+e.getMessage());
                    }
                })
        ;
    }

    /**
     * Closes this screen when a finish_register event arrives, so that it leaves the back stack
     * once registration is complete.
     */
    @Receive("finish_register")
    public void onReceive_finish() {
        finish();
    }


    /**
     * 匹配6-15位数字+字母组合的密码（正则）
     */
    public static boolean isMatches(String str){
        // The two lookaheads reject all-digit and all-letter strings. "abc123" passes, while
        // "123456", "abcdef" and any 16-character string fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$";
        return str.matches(regex);
    }

    /**
     * 验证输入的名字是否是纯中文
     */
    public static boolean isLetterDigit(String input) {
        // This range covers the CJK unified ideographs. The + with matches() means every character
        // must be in it, so a space or a digit fails.
        String regex = "[\u4e00-\u9fa5]+";
        return input.matches(regex);
    }

    /**
     * 验证输入的手机号码
     */
    public static boolean isPhoneNumber(String input) {
        // Needs a 1 followed by a digit from 3 to 9 other than 2, then exactly eight more digits,
        // making eleven in total with nothing after them.
        String regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(19[0-9])|(18[0-9]))\\d{8}$";
        Pattern compile = Pattern.compile(regex);
        return Pattern.matches(regex, input);
    }

    /**
     * 隐藏虚拟键盘
     */
    private void hideSoftKey(View v) {
        // Uses the token of the clicked view to close the keyboard for the whole window before
        // validation messages appear.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Built when the activity object is created. It ticks every second for 30 seconds, and SMSCode
     * starts it again after each successful send.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                if (txtGetCode == null) {
                    return;
                } else {
                    // Integer division drops the remainder, so a tick at 29,999 ms left shows 29
                    // and the last tick shows 0 or 1.
                    txtGetCode.setText(millisUntilFinished / 1000 + "秒");
                    txtGetCode.setClickable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Stops further ticks once an update fails, so the same error is not raised every
                // second.
                cancel();
            }
        }

        @Override
        public void onFinish() {
            try {
                if (txtGetCode == null) {
                    return;
                } else {
                    // Restores the label and clickability, which allows another code request after
                    // the 30 seconds.
                    txtGetCode.setText("获取验证码");
                    txtGetCode.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

}
