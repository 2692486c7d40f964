/*
 * Lets the user choose province, city and district on a wheel picker and type a street address. In
 * mode "1" the fields are prefilled from a CustomerBean and an address string passed in the
 * intent. commit checks the input, emits two events, updates the stored user and issues a
 * change-info request tagged "change_info". The two @Receive methods listen on that same tag: a
 * ChangeInfoBean closes the screen, and an Exception shows its message in a dialog.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.ChangeInfoBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * Edits province, city, area and street address; saving writes them into the stored
 * RegisterUserBean and sends them to the server.
 */
@LayoutId(R.layout.activity_personal_address)
public class Activity_Personal_Address extends BaseLangActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.edt_address)
    EditText edtAddress;

    @OnClick(R.id.txt_back)
    public void txt_back(View v) {
        finish();
        IntentUtils.anims(this);
    }

    String type;
    CustomerBean bean;

    /**
     * Created with the activity but usable only after init(this) in afterOnCreate, which must run
     * before selectCity shows it.
     */
    CityPickerView mCityPickerView = new CityPickerView();

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Only type "1" prefills; in that mode the "object" extra must be present, because its
        // fields are read without a null check.
        if ("1".equals(type)) {
            address = getIntent().getStringExtra("address");
            bean = (CustomerBean) getIntent().getSerializableExtra("object");
            // When all three region parts are empty, only the province view gets the gray
            // placeholder; commit compares against this exact text to detect an unchosen region.
            if ("".equals(bean.province) && "".equals(bean.area) && "".equals(bean.city)) {
                txtProvince.setText("点击输入您所在的区域");
                txtProvince.setTextColor(0xff7f7f7f);
            } else {
                // The "" + prefix turns a null field into the visible text "null" rather than
                // throwing.
                txtProvince.setText("" + bean.province);
                txtArea.setText("" + bean.area);
                txtCity.setText("" + bean.city);
            }
            edtAddress.setText("" + address);
        }

        mCityPickerView.init(this);

        txtTitle.setText("地址");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");

        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        laySelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity();
            }
        });
    }

    String address;
    @BindView(R.id.txt_province)
    TextView txtProvince;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.lay_select_city)
    LinearLayout laySelectCity;
    String city;

    /**
     * Checks run in order: an empty address is reported first, then a region still showing the
     * placeholder; only when both pass is anything saved.
     */
    public void commit() {
        String address = edtAddress.getText().toString();
        if ("".equals(address)) {
            D.show("请输入地址");
        } else if (txtProvince.getText().toString().equals("点击输入您所在的区域")) {
            D.show("请点击输入您所在的区域");
        } else {
            // Events are sent before the user is saved, so listeners that read the stored user
            // right away may still see old values. The screen closes once the save succeeds.
            Apollo.emit("change_address");
            Apollo.emit("refresh_expert");
            RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
            user.address = address;
            user.province = txtProvince.getText().toString();
            user.city = txtCity.getText().toString();
            user.area = txtArea.getText().toString();
            DataShare.saveSerializableObject(user);
            // Field names and their values are each joined with # in the same order: province,
            // city, area, address.
            Api.service().changeInfo(user._id, user._id, "province#city#area#address", user.province + "#" + user.city + "#" + user.area + "#" + address)
                    .compose(AsHttp.transformer("change_info"));
        }
    }

    /**
     * Both handlers use the "change_info" tag and are told apart by payload type: the response
     * bean or an Exception.
     */
    @Receive("change_info")
    public void onReceive(ChangeInfoBean bean) {
        finish();
    }

    @Receive("change_info")
    public void onReceive(Exception e) {
        // The error dialog has no button wired here, so it closes only through the dialog's own
        // dismissal.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(view);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        txt.setText("" + e.getMessage());
    }

    /**
     * Builds a fresh three-wheel province, city and district picker on every call, starting on
     * Shanghai and Pudong, with only the province wheel wrapping around.
     */
    public void selectCity() {
        CityConfig cityConfig = new CityConfig.Builder()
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
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.showCityPicker();
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);

                // A level that comes back null keeps its earlier text; a chosen level switches
                // from the placeholder gray to the dark text color.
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
}
