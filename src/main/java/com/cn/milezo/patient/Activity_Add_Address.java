/*
 * Lists the stored addresses and, on a tap, sends the chosen one to the server as the address of
 * the person selected by the extras. afterOnCreate picks subId and the appointment flag,
 * Refresh_Add_Address fills the list from the stored CityListBean, and a tap records chosen and
 * calls changeInfo. The reply arrives in Change_Patient_Address, which updates the stored profile
 * for the own account, forwards the address to the appointment when needed, and closes the screen.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.AddressSimpleBean;
import com.cn.milezo.patient.bean.ChangeInfoBean;
import com.cn.milezo.patient.bean.CityListBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.MapCityBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

/**
 * 就诊地址: lists the saved addresses (CityListBean); the one picked becomes the address of the
 * person in the extras. Extra "objects": a sub-account (from the personal info); "number": the own
 * account; "object" (may be null, then the own account) or none: the address also goes back to
 * the appointment on "Send_Appointment_Address".
 */
@LayoutId(R.layout.activity_add_address)
public class Activity_Add_Address extends BaseLangActivity {

    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.list_address)
    ListView listAddress;

    RegisterUserBean user;
    /**
     * Target of changeInfo: the own _id unless a sub-account is named in the extras.
     */
    String subId;
    /**
     * True only when neither objects nor number is in the extras.
     */
    boolean appointment;
    CityListBean cityListBean;
    /**
     * Set on each tap; a reply that arrives while it is null is ignored.
     */
    MapCityBean chosen;

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @OnClick(R.id.txt_add)
    public void txt_add(View view) {
        IntentUtils.goto_Address(this, "2");
        // With no province stored, the door number screen opens a fresh list after the new address.
        if ("".equals(DataShare.getSerializableObject(RegisterUserBean.class).province)) {
            finish();
        }
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("选择地址");
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        subId = user._id;
        // objects wins over every other extra; number alone leaves subId as the own id and
        // appointment false.
        if (getIntent().hasExtra("objects")) {
            subId = ((CustomerRelationshipDetails) getIntent().getSerializableExtra("objects"))._id;
        } else if (!getIntent().hasExtra("number")) {
            appointment = true;
            CustomerrelationshipListBean.Data data = (CustomerrelationshipListBean.Data) getIntent().getSerializableExtra("object");
            if (data != null) {
                subId = data.subId;
            }
        }
        Refresh_Add_Address();
        listAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with cityBeans because Refresh_Add_Address builds the rows in
                // the same order from the same cityListBean.
                chosen = cityListBean.cityBeans.get(position);
                // Keys and values are joined by # in the same order, e.g. parts A, B, C, D and 12
                // give A#B#C#D#12 for province#city#area#address#houseNumber.
                String values = chosen.province + "#" + chosen.city + "#" + chosen.area + "#" + chosen.address + "#" + chosen.house_number;
                // The tag given to AsHttp.transformer is the one Change_Patient_Address receives.
                Api.service().changeInfo(user._id, subId, "province#city#area#address#houseNumber", values)
                        .compose(GifDialog.loadIngDialog(Activity_Add_Address.this))
                        .compose(AsHttp.transformer("change_patient_address"));
            }
        });
    }

    /**
     * Reloads the list; Activity_Map_Address_DoorNumber sends this after saving a new address.
     */
    @Receive("refresh_add_address")
    public void Refresh_Add_Address() {
        // May be null when nothing is stored; the list is then set to no rows rather than kept
        // stale.
        cityListBean = DataShare.getSerializableObject(CityListBean.class);
        List<String> names = new ArrayList<>();
        if (cityListBean != null) {
            for (MapCityBean bean : cityListBean.cityBeans) {
                // Rows join the five parts with no separator, unlike the #-joined form sent to the
                // server.
                names.add(bean.province + bean.city + bean.area + bean.address + bean.house_number);
            }
        }
        listAddress.setAdapter(new ArrayAdapter<>(this, R.layout.item_text, R.id.txt, names));
    }

    @Receive("change_patient_address")
    public void Change_Patient_Address(ChangeInfoBean bean) {
        // Another open address screen may have sent the request.
        if (chosen == null) {
            return;
        }
        // The stored profile is updated only for the own account, and without house_number.
        if (user._id.equals(subId)) {
            RegisterUserBean registerUserBean = DataShare.getSerializableObject(RegisterUserBean.class);
            registerUserBean.province = chosen.province;
            registerUserBean.city = chosen.city;
            registerUserBean.area = chosen.area;
            registerUserBean.address = chosen.address;
            // Saving it lets later reads, such as the province check in txt_add, see the new
            // address.
            DataShare.saveSerializableObject(registerUserBean);
        }
        if (appointment) {
            AddressSimpleBean simple = new AddressSimpleBean();
            simple.province = chosen.province;
            simple.city = chosen.city;
            simple.area = chosen.area;
            simple.address = chosen.address;
            simple.houseNumber = chosen.house_number;
            Apollo.emit("Send_Appointment_Address", simple);
        }
        // The reply bean is not inspected; any reply that reaches here with a choice made closes
        // the screen.
        finish();
    }
}
