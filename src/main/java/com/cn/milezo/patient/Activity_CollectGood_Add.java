/*
 * Collects a shipping address, blank or prefilled from an existing one, and saves it with
 * Create_Shipping_Address or Update_Shipping_Address. The region comes from the edited item or
 * from the map picker through refresh, the gender from the two toggles, and the rest from the text
 * fields when txt_commit runs. On success the screen closes, first reloading the medicine order
 * when type is 2.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.MapCityBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ShippingAddressBean;
import com.cn.milezo.patient.bean.ShippingAddressListBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * 新增/编辑收货地址. Extra "type": "0" add from the address list, "1" edit the extra "object", "2"
 * add from the medicine order (the order is reloaded afterwards).
 */
@LayoutId(R.layout.activity_collectgood_add)
public class Activity_CollectGood_Add extends BaseLangActivity {

    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_boy)
    TextView txtBoy;
    @BindView(R.id.txt_girl)
    TextView txtGirl;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edt_address)
    TextView edtAddress;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.edit_house_number)
    EditText editHouseNumber;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.lay_phone)
    LinearLayout layPhone;

    /**
     * Compared with equals on literals, so a missing extra acts like 0.
     */
    String type;
    /**
     * Read for every type but used only when type is 1; otherwise it may be null.
     */
    ShippingAddressListBean.Data item;
    /**
     * 1 先生, 2 女士.
     */
    int sex = 1;
    /**
     * Null until an item or a map choice fills it; txt_commit refuses to save while it is null.
     */
    String province;
    String city;
    String area;
    String address;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        item = (ShippingAddressListBean.Data) getIntent().getSerializableExtra("object");
        if ("1".equals(type)) {
            titile.setText("编辑收货地址");
            edtName.setText(item.name);
            editPhone.setText(item.mobile);
            editHouseNumber.setText(item.house_number);
            province = item.province;
            city = item.city;
            area = item.area;
            address = item.address;
            edtAddress.setText(province + city + area + address);
            // Any sex other than 1, e.g. 0 or 2, selects 女士.
            if (item.sex == 1) {
                txt_boy(txtBoy);
            } else {
                txt_girl(txtGirl);
            }
        } else {
            titile.setText("新增收货地址");
            // New addresses start as 先生, matching the default sex of 1.
            txt_boy(txtBoy);
        }
    }

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @OnClick(R.id.txt_boy)
    public void txt_boy(View view) {
        sex = 1;
        // The chosen toggle gets the highlight colour and the other the plain one; txt_girl swaps
        // them.
        txtBoy.setTextColor(0xffE9463F);
        txtGirl.setTextColor(0xff333333);
    }

    @OnClick(R.id.txt_girl)
    public void txt_girl(View view) {
        sex = 2;
        txtBoy.setTextColor(0xff333333);
        txtGirl.setTextColor(0xffE9463F);
    }

    /**
     * Opens the map picker; its choice comes back on "refresh_collect_address".
     */
    @OnClick(R.id.lay_address)
    public void lay_address(View view) {
        IntentUtils.goto_Address(this, "3");
    }

    @Receive("refresh_collect_address")
    public void refresh(MapCityBean bean) {
        // A later map choice replaces the region from the edited item, but not the house number
        // field.
        province = bean.province;
        city = bean.city;
        area = bean.area;
        address = bean.address;
        edtAddress.setText(province + city + area + address);
    }

    @OnClick(R.id.txt_commit)
    public void txt_commit(View view) {
        String name = edtName.getText().toString().trim();
        String mobile = editPhone.getText().toString().trim();
        String houseNumber = editHouseNumber.getText().toString().trim();
        // Name is trimmed first, so a name of only spaces counts as empty.
        if ("".equals(name)) {
            D.show("请输入收货人姓名");
            return;
        }
        // Only the length is checked: 13800000000 passes and 1380000000 fails, and any eleven
        // characters would pass.
        if (mobile.length() != 11) {
            D.show("请输入正确的手机号码");
            return;
        }
        // Checking province alone stands for the whole region, since refresh and the edit branch
        // set all four together.
        if (province == null) {
            D.show("请选择所在地区");
            return;
        }
        Observable<ShippingAddressBean> observable;
        // Update keys on item._id; create keys on the stored account's _id.
        if ("1".equals(type)) {
            observable = Api.service().Update_Shipping_Address(item._id, name, sex, mobile, province, city, area, address, houseNumber);
        } else {
            observable = Api.service().Create_Shipping_Address(DataShare.getSerializableObject(RegisterUserBean.class)._id,
                    name, sex, mobile, province, city, area, address, houseNumber);
        }
        // The request runs on an IO thread and the callbacks on the main thread, where they touch
        // views and finish.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(GifDialog.<ShippingAddressBean>loadIngDialog(this))
                .subscribe(new Observer<ShippingAddressBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ShippingAddressBean shippingAddressBean) {
                        // The medicine order re-requests itself with the new address.
                        if ("2".equals(type)) {
                            Apollo.emit("refresh_collect_info_drug");
                        }
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the screen stays open with its input, so the user can retry.
                        D.show("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
