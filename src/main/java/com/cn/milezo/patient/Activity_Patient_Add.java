/*
 * Screen for adding a related patient for the logged-in user, or editing one when started with an
 * "id" extra. In edit mode afterOnCreate calls requestSubID, which loads the record and fills the
 * views along with the sex, marriage, pregnant and region fields. onViewClicked keeps the three
 * 1/2 flags in step with their indicator icons. It also opens a date dialog whose listener writes
 * the birthday, and asks for location permission before opening the address screen, whose result
 * returns through add_patient_address. An SMS code is sent only after checkPhone reports the
 * number as unused, and submit validates the form in order, then posts an add or an update request
 * and closes the screen on success.
 */
package com.cn.milezo.patient;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CheckExistPhoneBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.MapCityBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.helper.RxHelper;
import com.cn.milezo.patient.value.Api;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;
import org.wangchenlong.datescroller.widget.DateScrollerDialog;
import org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder;
import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;

@LayoutId(R.layout.activity_patient_add)
public class Activity_Patient_Add extends BaseLangActivity {

    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_ck_girl)
    RelativeLayout rlCkGirl;
    @BindView(R.id.iv_ck_girl)
    ImageView ivCkGirl;
    @BindView(R.id.rl_ck_boy)
    RelativeLayout rlCkBoy;
    @BindView(R.id.iv_ck_boy)
    ImageView ivCkBoy;
    @BindView(R.id.et_put_id)
    EditText etPutId;
    @BindView(R.id.rl_ck_weihun)
    RelativeLayout rlCkWeihun;
    @BindView(R.id.iv_ck_weihun)
    ImageView ivCkWeihun;
    @BindView(R.id.rl_yihun)
    RelativeLayout rlYihun;
    @BindView(R.id.iv_ck_yihun)
    ImageView ivCkYihun;
    @BindView(R.id.rl_ck_weiyu)
    RelativeLayout rlCkWeiyu;
    @BindView(R.id.iv_ck_weiyu)
    ImageView ivCkWeiyu;
    @BindView(R.id.rl_ck_yiyu)
    RelativeLayout rlCkYiyu;
    @BindView(R.id.iv_ck_yiyu)
    ImageView ivCkYiyu;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * Region parts and street details, filled either from a loaded record or by
     * add_patient_address; they are sent as they stand, so they stay null when neither has run.
     */
    private String province;
    private String city;
    private String district;
    private String subId;
    /**
     * Loaded once in afterOnCreate; its _id goes into the load, add and update requests but not
     * into checkPhone or SetSendSMS.
     */
    private RegisterUserBean user;
    private String address;
    private String house_number;


    /**
     * Each flag holds 1 or 2. The default 2 matches the icons made visible in afterOnCreate, and
     * every place that sets a flag also swaps its pair of icons.
     */
    int sex = 2, marriage = 2, pregnant = 2;


    /**
     * Initialised with this activity in afterOnCreate.
     */
    CityPickerView mCityPickerView = new CityPickerView();

    /**
     * Slash form written by onDateSet, e.g. "2001/3/5"; both requests read tvBirthday's dash form
     * instead.
     */
    String birthday = "";
    //倒数秒数
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Counts down 30 s in 1 s steps, and integer division shows whole seconds, e.g. 12400
            // ms left shows 12. The button stays unclickable until onFinish, so no second code can
            // be requested during the countdown.
            try {
                if (tvCheckCode != null) {
                    tvCheckCode.setText(millisUntilFinished / 1000 + "秒");
                    tvCheckCode.setClickable(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Stops further ticks once updating the view has failed.
                cancel();
            }

        }

        @Override
        public void onFinish() {
            try {
                if (tvCheckCode != null) {
                    // Restores the original label and makes the button usable again.
                    tvCheckCode.setText("获取验证码");
                    tvCheckCode.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Last record delivered by requestSubID; stays null in add mode or if the load fails.
     */
    public CustomerRelationshipDetails data;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // A null "id" extra means add mode; any value switches the title and button text to edit
        // mode and is later sent as the record id in the update.
        subId = getIntent().getStringExtra("id");
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        titile.setText("添加我关心的人");
        if (subId != null) {
            titile.setText("修改就诊人");
            tvSubmit.setText("确认修改");
        }
        ivCkGirl.setVisibility(View.VISIBLE);
        ivCkBoy.setVisibility(View.GONE);
        ivCkWeihun.setVisibility(View.VISIBLE);
        ivCkYihun.setVisibility(View.GONE);
        ivCkWeiyu.setVisibility(View.VISIBLE);
        ivCkYiyu.setVisibility(View.GONE);

        // Caps the ID number at 18 characters.
        etPutId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        mCityPickerView.init(this);
        // 11 characters, the exact length isPhoneNumber accepts.
        etTel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Does nothing in add mode, because requestSubID only fetches when subId is set.
        requestSubID();
    }

    public void requestSubID() {
        if (subId != null) {
            // The request runs on the io scheduler and results arrive on the main thread, so
            // onNext may touch views directly.
            Api.service().customerrelationshipView(user._id, subId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CustomerRelationshipDetails>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }


                        @Override
                        public void onNext(@NonNull CustomerRelationshipDetails o) {
                            data = o;
                            tvBirthday.setText(o.birthday);
                            // Shows the region parts separated by spaces and also keeps them, so
                            // saving without reopening the address screen still sends the loaded
                            // region.
                            tvAddress.setText(o.province + " " + o.city + " " + o.area);
                            province = o.province;
                            city = o.city;
                            district = o.area;
                            etTel.setText(o.mobile);
                            et_address.setText(o.address);
                            etName.setText(o.name);
                            etPutId.setText(o.identity);

                            // Any sex value other than 2 is treated as 1; marriage and pregnant
                            // below follow the same rule.
                            if (o.sex == 2) {
                                sex = 2;
                                ivCkGirl.setVisibility(View.VISIBLE);
                                ivCkBoy.setVisibility(View.GONE);
                            } else {
                                sex = 1;
                                ivCkBoy.setVisibility(View.VISIBLE);
                                ivCkGirl.setVisibility(View.GONE);
                            }
                            if (o.marriage == 2) {
                                marriage = 2;
                                ivCkWeihun.setVisibility(View.VISIBLE);
                                ivCkYihun.setVisibility(View.GONE);
                            } else {
                                marriage = 1;
                                ivCkWeihun.setVisibility(View.GONE);
                                ivCkYihun.setVisibility(View.VISIBLE);
                            }
                            if (o.pregnant == 2) {
                                pregnant = 2;
                                ivCkWeiyu.setVisibility(View.VISIBLE);
                                ivCkYiyu.setVisibility(View.GONE);
                            } else {
                                pregnant = 1;
                                ivCkWeiyu.setVisibility(View.GONE);
                                ivCkYiyu.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed load only shows the error; the form keeps its defaults.
                            D.show(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @Override
    @OnClick({R.id.tv_check_code, R.id.tv_submit, R.id.rl_address, R.id.rl_ck_girl, R.id.rl_ck_boy, R.id.rl_birthday, R.id.rl_ck_weihun, R.id.rl_yihun, R.id.rl_ck_weiyu, R.id.rl_ck_yiyu, R.id.action_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Trimmed copy used only for the character test; the empty check and the length
                // check read the raw text.
                String name = etName.getText().toString().trim();

                if ("".equals(etName.getText().toString())) {
                    D.show("请填写姓名");
                } else if (etName.length() >= 2 && isLetterDigit(name)) {
                    if (sex == 0) {
                        D.show("请选择性别");
                    } else if ("".equals(tvBirthday.getText().toString())) {
                        D.show("请选择生日");
                    } else if (marriage == 0 || pregnant == 0) {
                        D.show("请选择婚姻状态或婚育状态");
                    } else if ("".equals(etTel.getText().toString())) {
                        D.show("请输入手机号");
                    } else if (etTel.getText().toString().length() < 11 || !isPhoneNumber(etTel.getText().toString())) {
                        D.show("手机号有误，请重新输入");
                    } else if ("".equals(etCode.getText().toString())) {
                        D.show("请填写验证码");
                    } else if (etCode.getText().toString().length() < 6) {
                        D.show("验证码有误，请重新输入");
                    } else {

                        Observable<Object> request;
                        // The add request sends address and house_number, which only
                        // add_patient_address sets. The update request puts subId first and sends
                        // the et_address text instead.
                        if (subId == null) {
                            request = Api.service().customerrelationshipAdd(
                                    user._id,

                                    etName.getText().toString(),

                                    String.valueOf(sex),

                                    tvBirthday.getText().toString(),

                                    etPutId.getText().toString(),

                                    String.valueOf(marriage),

                                    String.valueOf(pregnant),

                                    etTel.getText().toString(),

                                    etCode.getText().toString(),

                                    province,

                                    city,

                                    district,

                                    address,
                                    house_number

                            );
                        } else {


                            request = Api.service().customerrelationshipUpdate(
                                    subId,
                                    user._id,

                                    etName.getText().toString(),

                                    String.valueOf(sex),

                                    tvBirthday.getText().toString(),

                                    etPutId.getText().toString(),

                                    String.valueOf(marriage),

                                    String.valueOf(pregnant),

                                    etTel.getText().toString(),

                                    etCode.getText().toString(),

                                    province,

                                    city,

                                    district,

                                    et_address.getText().toString()
                            );
                        }
                        // SimpleListen hands either the response or a Throwable to onAccept. Only
                        // a non-Throwable result closes the screen. The empty observer just starts
                        // the subscription, because all handling happens in this listener.
                        request.compose(new RxHelper.SimpleListen<Object>() {
                            @Override
                            public void onAccept(Object o) {
                                if (o instanceof Throwable) {
                                    D.show(o.toString());
                                } else {
                                    finish();
                                    D.show("添加成功");
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                D.show(e.toString());
                            }
                        }).subscribe(AsHttp.EMPTYOBSERVABLE);
                    }
                } else {
                    D.show("应医疗业务要求，请输入您的真实姓名");
                }
                break;

            case R.id.rl_address:
                // When the location permission is missing, this branch only requests it with code
                // 1234 and does not open the address screen.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //权限还没有授予，需要在这里写申请权限的代码
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1234);
                } else {
                    // The chosen address comes back as the "refresh_add_patient_address" event
                    // handled by add_patient_address.
                    IntentUtils.goto_Address(Activity_Patient_Add.this, "1");
                }


                break;
            case R.id.rl_ck_girl:
                sex = 2;
                ivCkGirl.setVisibility(View.VISIBLE);
                ivCkBoy.setVisibility(View.GONE);
                break;
            case R.id.rl_ck_boy:
                sex = 1;
                ivCkBoy.setVisibility(View.VISIBLE);
                ivCkGirl.setVisibility(View.GONE);
                break;
            case R.id.rl_birthday:
                showCalendar();
                break;
            case R.id.rl_ck_weihun:
                marriage = 2;
                ivCkWeihun.setVisibility(View.VISIBLE);
                ivCkYihun.setVisibility(View.GONE);
                break;
            case R.id.rl_yihun:
                marriage = 1;
                ivCkWeihun.setVisibility(View.GONE);
                ivCkYihun.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_ck_weiyu:
                pregnant = 2;
                ivCkWeiyu.setVisibility(View.VISIBLE);
                ivCkYiyu.setVisibility(View.GONE);
                break;
            case R.id.rl_ck_yiyu:
                pregnant = 1;
                ivCkWeiyu.setVisibility(View.GONE);
                ivCkYiyu.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_check_code:
                // Only emptiness is checked before asking the server; the 11-digit format test
                // happens at submit.
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    D.show("手机号不能为空");
                } else {
                    Api.service().checkPhone(etTel.getText().toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<CheckExistPhoneBean>() {

                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull CheckExistPhoneBean checkExistPhoneBean) {
                                    // An exist value of 0 sends the SMS; any other value shows a
                                    // dialog saying the number is already registered, and no code
                                    // is sent.
                                    if (checkExistPhoneBean.exist == 0) {
                                        Api.service().SetSendSMS(etTel.getText().toString())
                                                .compose(new RxHelper.SimpleListen<Object>() {
                                                    @Override
                                                    public void onAccept(Object o) {
                                                        if (o instanceof Throwable) {
                                                            D.show(o.toString());
                                                        } else {
                                                            // The countdown starts only after the SMS request
                                                            // succeeds, so a failed send leaves the button
                                                            // clickable.
                                                            timer.start();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        D.show(e.toString());
                                                    }
                                                }).subscribe(AsHttp.EMPTYOBSERVABLE);

                                    } else {
                                        new PutPatientDetailsDialog(Activity_Patient_Add.this).setTvContentText("该手机号码已被注册").show();
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    D.show(e.toString());
                                    // Besides showing the error, dismisses the progress dialog
                                    // managed by the base class.
                                    hideDialog();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });


                }

                break;

            case R.id.action_back:
                // Closes the screen first, then applies the transition animation from IntentUtils.
                finish();
                IntentUtils.anims(this);
                break;
        }
    }


    /**
     * The long cast on 100 makes the whole product long: 100*365*24*3600*1000 = 3,153,600,000,000
     * ms, which would overflow int. Leap days are ignored.
     */
    private static final long HUNDRED_YEARS = (long) 100 * 365 * 24 * 3600 * 1000;
    /**
     * Starting position of the date dialog; it begins at creation time and then follows the last
     * picked date, so reopening the dialog shows the previous choice.
     */
    private long mLastTime = System.currentTimeMillis();
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH);
    /**
     * Receives the chosen date from showCalendar's dialog; only the plain callback is used and the
     * ordered variant does nothing.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long milliseconds) {
            try {
                // Remembered so the next showCalendar opens on this date.
                mLastTime = milliseconds;
                DateTime dateTime = new DateTime(mLastTime);
                // Month and day are not zero-padded, so 5 March 2001 shows "2001-3-5"; this text
                // is the value both requests send.
                tvBirthday.setText(dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getDayOfMonth());
                birthday = dateTime.getYear() + "/" + dateTime.getMonthOfYear() + "/" + dateTime.getDayOfMonth();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDateSetByOrder(DateScrollerDialogByOrder timePickerView, long milliseconds) {
        }
    };


    /**
     * Builds a year-month-day dialog limited to the last HUNDRED_YEARS up to now and opens it on
     * mLastTime. The result goes to mOnDateSetListener; any failure while building or showing is
     * only printed.
     */
    private void showCalendar() {
        try {
            DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitleStringId("")
                    .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                    .setMaxMilliseconds(System.currentTimeMillis())
                    .setCurMilliseconds(mLastTime)
                    .setCallback(mOnDateSetListener)
                    .build();
            // The isAdded check keeps a fast double tap from adding the same dialog fragment
            // twice.
            if (dialog != null && !dialog.isAdded()) {
                dialog.show(getSupportFragmentManager(), "year_month");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    /**
     * Fed by the address screen opened from rl_address. It overwrites all five location fields, so
     * values loaded by requestSubID are replaced. The display joins the region parts without
     * spaces, e.g. province "A", city "B", area "C", address "D", number "5" shows "ABC" then "D5"
     * on a second line.
     */
    @Receive("refresh_add_patient_address")
    public void add_patient_address(MapCityBean cityBean) {
        province = cityBean.province;
        city = cityBean.city;
        district = cityBean.area;
        address = cityBean.address;
        house_number = cityBean.house_number;

        tvAddress.setText(province + city + district + "\n" + address + house_number);
    }


    public static boolean isLetterDigit(String str) {
        String regex = "[\u4e00-\u9fa5]+";
        return str.matches(regex);
    }


    /**
     * Accepts exactly 11 digits whose first two are 13 through 19, e.g. "13812345678" passes while
     * "12812345678" or a 10-digit number fails.
     */
    public static boolean isPhoneNumber(String input) {
        String regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(19[0-9])|(18[0-9]))\\d{8}$";
        Pattern.compile(regex);
        return Pattern.matches(regex, input);
    }
}
