/*
 * Collects the second registration step (birthday, sex, marital and childbearing status, region
 * and street address) and posts it together with the name, mobile, code and password handed over
 * in the intent extras. afterOnCreate reads those extras and wires the radio listeners, which keep
 * the sex, marriage and pregnant codes current in fields. The date picker and the region picker
 * write their choices into text views, and the date picker also sets strBirth. The submit button
 * runs Non_empty and then commit. On success commit stores the returned user and opens the main
 * screen; on failure it shows the error message in a prompt dialog.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jpush.JPushHelper;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;
import org.wangchenlong.datescroller.widget.DateScrollerDialog;
import org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder;
import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_register_info)
public class Activity_Register_Info extends BaseLangActivity {

    /**
     * Credentials from the previous registration step, filled from intent extras in afterOnCreate
     * and sent unchanged by commit.
     */
    String name, code, mobile, password;
    /**
     * Two formats for one date: sf ("yyyy/MM/dd") builds the birthday value sent to the server,
     * and sf1 ("yyyy-MM-dd") builds the text shown on screen. Locale.ENGLISH keeps the digits
     * ASCII whatever the device locale.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    private SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * 100 × 365 days in milliseconds, which is 3,153,600,000,000 and ignores leap days. The 100L
     * makes the product long arithmetic so it cannot overflow int.
     */
    private static final long HUNDRED_YEARS = 100L * 365 * 24 * 60 * 60 * 1000;
    /**
     * The date the picker opens on. It starts at now and is replaced by each confirmed pick, so
     * reopening the picker shows the last choice.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * Codes sent to the server: sex 1 = male and 2 = female; marriage 1 = married and 2 =
     * unmarried; pregnant 1 = has children and 2 = none. The radio listeners update them.
     */
    int sex = 1;
    int marriage = 2;// 未婚
    int pregnant = 2;//未生育

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_birthday)
    TextView txtBirthday;
    @BindView(R.id.txt_province)
    TextView txtProvince;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_address)
    EditText txtAddress;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.check_male)
    RadioButton checkMale;
    @BindView(R.id.check_female)
    RadioButton checkFemale;
    @BindView(R.id.check_married)
    RadioButton checkMarried;
    @BindView(R.id.check_unmarried)
    RadioButton checkUnmarried;
    @BindView(R.id.check_children)
    RadioButton checkChildren;
    @BindView(R.id.check_no_children)
    RadioButton checkNoChildren;
    @BindView(R.id.lay_province)
    LinearLayout layProvince;
    @BindView(R.id.lay_city)
    LinearLayout layCity;
    @BindView(R.id.lay_area)
    LinearLayout layArea;

    @OnClick(R.id.txt_login)
    public void txtLogin(View view) {
        Non_empty();
    }

    /**
     * The province, city and area rows all open the same three-level picker, which fills all three
     * fields at once.
     */
    @OnClick(R.id.lay_province)
    public void lay_province(View view) {
        selectCity();
    }


    @OnClick(R.id.lay_city)
    public void lay_city(View view) {
        selectCity();
    }

    @OnClick(R.id.lay_area)
    public void lay_area(View view) {
        selectCity();
    }

    @OnClick(R.id.txt_birthday)
    public void txt_birthday(View view) {
        selectDate(view);
    }

    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        // The transition animation is applied right after finish so it plays on this screen's
        // exit.
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("基本信息");
        UMengEventTools.registerThird();
        selectRadioButton();
        // These extras are not checked for null here; whatever arrives is sent as-is by commit.
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        password = getIntent().getStringExtra("password");

        //初始化
        mCityPickerView.init(this);

        // 设备序列号，作为登录设备标识提交
        serialNum = Build.SERIAL;


    }

    /**
     * Validates before submitting. Only the birthday is required, detected by the text still equal
     * to its placeholder prompt. Region and address may stay unset because commit blanks unset
     * region fields.
     */
    public void Non_empty() {
        if (txtBirthday.getText().toString().equals("点击选择您的出生日期")) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
            Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
            dialog.show();
            dialog.setContentView(contentView);
            TextView txt = (TextView) contentView.findViewById(R.id.txt);
            txt.setText("请完善您的基本信息");
        } else {
            commit();
        }
    }

    /**
     * serialNum is sent as the "token" device identifier. strBirth stays null until a date is
     * confirmed, which Non_empty makes sure of before commit runs.
     */
    String serialNum;
    String strBirth;

    //选择日期
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long milliseconds) {
            // The picked instant is formatted twice. For example, May 3 1990 is stored in strBirth
            // as "1990/05/03" and shown as "1990-05-03".
            mLastTime = milliseconds;
            strBirth = getDateToString(milliseconds);
            Date date1 = new Date(milliseconds);
            txtBirthday.setText("" + sf1.format(date1));
            // The opaque dark grey replaces the placeholder styling once a real value is shown.
            // The region fields use the same colour.
            txtBirthday.setTextColor(0xff464646);
        }

        @Override
        public void onDateSetByOrder(DateScrollerDialogByOrder timePickerView, long milliseconds) {

        }
    };

    //选择地区
    CityPickerView mCityPickerView = new CityPickerView();

    /**
     * The config is rebuilt on every tap. The preset province, city and district are only the
     * wheel's starting position, not a stored selection.
     */
    public void selectCity() {
        //配置地区选择器
        CityConfig cityPicker = new CityConfig.Builder()
                .titleTextColor("#333333")
                .titleTextSize(14)
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#e9463f")
                .confirmText("确定")
                .confirmTextSize(13)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(13)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .province("上海市")
                .city("上海市")
                .district("浦东新区")
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(false)
                .setLineColor("#c9c9c9")
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();
        mCityPickerView.setConfig(cityPicker);
        mCityPickerView.showCityPicker();
        // The listener is replaced on each call, so only the latest one writes to the three text
        // views.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city,DistrictBean district) {
                super.onSelected(province, city,district);
                // Each level is null-checked separately, so a missing level leaves that field's
                // previous text in place.
                if (province != null) {
                    txtProvince.setText("" + province.getName());
                    txtProvince.setTextColor(0xff464646);
                }
                if (city != null) {
                    txtCity.setText("" + city.getName());
                    txtCity.setTextColor(0xff464646);
                }
                if (district != null) {
                    txtArea.setText("" + district.getName());
                    txtArea.setTextColor(0xff464646);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    public void selectDate(View view) {
        DateScrollerDialog pickerDialog = null;
        // The range runs from now minus HUNDRED_YEARS up to now, so no future birthday can be
        // picked. Both bounds use the current time at each opening.
        pickerDialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("")
                .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime)
                .setCallback(mOnDateSetListener)
                .build();

        // The isAdded check keeps a double tap from showing the fragment dialog twice.
        if (null != pickerDialog && !pickerDialog.isAdded()) {
            pickerDialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);

    }

    //点击切换男女
    public void selectRadioButton() {
        // Each listener acts only when its own button becomes checked, so the unchecked sibling's
        // callback changes nothing. Choosing male also resets pregnant to 2, while choosing female
        // leaves pregnant as it was.
        checkFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkFemale.isChecked()) {
                    sex = 2;
                }
            }
        });
        checkMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkMale.isChecked()) {
                    sex = 1;
                    pregnant = 2;
                }
            }
        });
        checkNoChildren.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkNoChildren.isChecked()) {
                    pregnant = 2;
                }

            }
        });
        checkChildren.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkChildren.isChecked()) {
                    pregnant = 1;
                }

            }
        });
        checkMarried.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkMarried.isChecked()) {
                    marriage = 1;
                }
            }
        });
        checkUnmarried.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkUnmarried.isChecked()) {
                    marriage = 2;
                }
            }
        });
    }

    //注册提交
    public void commit() {
        showDialog();
        // If any region field still shows its placeholder, all three are blanked so a placeholder
        // is never sent as a place name. A partly filled region is cleared too.
        if (txtProvince.getText().toString().equals("点击选择")
                || txtCity.getText().toString().equals("点击选择")
                || txtArea.getText().toString().equals("点击选择")) {
            txtProvince.setText("");
            txtCity.setText("");
            txtArea.setText("");
        }
        // All values are sent as strings. The int codes are converted by concatenation, and the
        // step is fixed to "2".
        AsHttp.create()
                .url("https://api.patient-app.example/v1/customer/register")
                .parms("step", "2")
                .parms("mobile", mobile)
                .parms("name", name)
                .parms("code", code)
                .parms("password", password)
                .parms("province", txtProvince.getText().toString())
                .parms("city", txtCity.getText().toString())
                .parms("area", txtArea.getText().toString())
                .parms("address", txtAddress.getText().toString())
                .parms("birthday", strBirth)
                .parms("sex", sex + "")
                .parms("marriage", marriage + "")
                .parms("pregnant", pregnant + "")
                .parms("source", "android")
                .parms("token", serialNum)//登录设备标识

                .subscribe(new SuchObsever<RegisterUserBean>() {
                    @Override
                    public void accept(@NonNull RegisterUserBean registerUserBean) throws Exception {
                        // The progress dialog opened at the start of commit is closed first on
                        // both the success path and the error path.
                        hideDialog();
                        D.test("注册成功");
                        // Broadcasts an event by name so other screens of the registration flow
                        // can close themselves. They must listen for this exact string.
                        Apollo.emit("finish_register");//关闭注册页面

                        // Persists the whole returned user object and also keeps name and mobile
                        // under separate keys for direct lookup.
                        DataShare.saveSerializableObject(registerUserBean);
                        DataShare.put("username", registerUserBean.name);
                        DataShare.put("usermobile", registerUserBean.mobile);

                        IntentUtils.goto_Main(Activity_Register_Info.this);

                        // Binds push notifications to the new user's id. The main screen has
                        // already been started by this point.
                        JPushHelper.setAlias(Activity_Register_Info.this.getApplication(), registerUserBean._id);
                        UMengEventTools.registerSuccess();//友盟统计—注册成功
                        IntentUtils.anims(Activity_Register_Info.this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        // Errors reuse the same prompt dialog layout as the missing-birthday
                        // check, with the throwable's message as the text. The "" prefix turns a
                        // null message into the text "null" instead of passing null to setText.
                        View contentView = LayoutInflater.from(Activity_Register_Info.this).inflate(R.layout.dialog_prompt, null);
                        Dialog dialog = new Dialog(Activity_Register_Info.this, R.style.Theme_Design_BottomSheetDialog);
                        dialog.show();
                        dialog.setContentView(contentView);
                        TextView txt = (TextView) contentView.findViewById(R.id.txt);
                        txt.setText("" + e.getMessage());
                    }
                });
    }

}
