/*
 * Screen that completes an already chosen address with a door number and hands it on.
 * afterOnCreate reads type, province, city, area and address from the launching intent and shows
 * the last four joined together. txt_submit packs them with the typed door number into a
 * MapCityBean, and type decides where the bean goes: "1" emits it on the Apollo bus, while "2"
 * stores it at the head of a persisted CityListBean list. Tapping the map area reopens address
 * picking with "4" and closes this screen.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CityListBean;
import com.cn.milezo.patient.bean.MapCityBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.lorsalix.apollo.core.Apollo;

import java.util.ArrayList;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_map_address_details)
public class Activity_Map_Address_DoorNumber extends BaseLangActivity {


    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_door_number)
    TextView txtDoorNumber;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.lay_map)
    LinearLayout layMap;
    /**
     * Replaced by the intent extra in afterOnCreate; only "1" and "2" have cases in txt_submit, so
     * any other value, such as this default, makes submit do nothing.
     */
    String type="-1";
    String province="";
    String city="";
    String area="";
    String address="";


    @OnClick(R.id.lay_map)
    public void lay_map(View view){

        IntentUtils.goto_Address(this,"4");
        finish();
    }
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("新增地址");
        type=getIntent().getStringExtra("type");
        province=getIntent().getStringExtra("province");
        city=getIntent().getStringExtra("city");
        area=getIntent().getStringExtra("area");
        address=getIntent().getStringExtra("address");
        // The parts are joined with no separator, so "A", "B", "C" and "D" show as "ABCD".
        txtAddress.setText(province+city+area+address);
    }

    @OnClick({R.id.action_back})
    public void action_back(View view){
        finish();
    }



    @OnClick(R.id.txt_submit)
    public void  txt_submit(View view){
        MapCityBean mapCityBean=new MapCityBean();
        mapCityBean.province=province;
        mapCityBean.city=city;
        mapCityBean.address=address;
        mapCityBean.area=area;
        mapCityBean.house_number=txtDoorNumber.getText().toString()+"";
        switch (type){
            case "1":
                Apollo.emit("refresh_add_patient_address", mapCityBean);
                Apollo.emit("finish_city");
                finish();
                break;
             case "2":
                 // The list is read back after this save, and the new entry goes in at index 0, so
                 // the most recently added address comes first.
                 DataShare.saveSerializableObject(mapCityBean);
                 CityListBean cityListBean=DataShare.getSerializableObject(CityListBean.class);
                 // With no stored list yet, a fresh list holding only this entry is saved.
                 if(cityListBean==null){
                     CityListBean city=new CityListBean();
                     city.cityBeans=new ArrayList<>();
                     city.cityBeans.add(0,mapCityBean);
                     DataShare.saveSerializableObject(city);
                 }else{
                     cityListBean.cityBeans.add(0,mapCityBean);
                     DataShare.saveSerializableObject( cityListBean);
                 }
                 Apollo.emit("refresh_add_address");
                 Apollo.emit("finish_city");
                 finish();

                 // finish() only asks for the screen to close, so this still runs: an empty stored
                 // province sends the user on to add an address.
                 RegisterUserBean registerUserBean= DataShare.getSerializableObject(RegisterUserBean.class);
                 if(("").equals(registerUserBean.province))
                     IntentUtils.goto_Add_Address(this);
                break;
        }
    }
}
