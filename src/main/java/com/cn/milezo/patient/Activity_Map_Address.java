/*
 * Collects a region and a street address from the user, then either hands them back on the event
 * bus or opens the door number step. Every region change goes through onReceive, whether it comes
 * from the city picker, a tap on a history entry or the default restored at start. onReceive
 * updates the three labels, stores the default, moves the entry to the front of the persisted
 * history and rebuilds the grid. confirm reads region, province, city and area as onReceive left
 * them, so it refuses to continue until a valid region has arrived.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.adapter.NoScrollGirdview;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.HistoryName;
import com.cn.milezo.patient.bean.MapCityBean;
import com.cn.milezo.patient.tool.ConstantsData;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * 选择地址: region (city picker or history) plus street address. Extra "type" "1"/"2"/"4" goes on
 * to the door number screen, which sends "finish_city" back; "3" (shipping address) returns the
 * address on "refresh_collect_address".
 */
@LayoutId(R.layout.activity_map_address)
public class Activity_Map_Address extends BaseLangActivity {

    @BindView(R.id.img_location_me)
    ImageView imgLocationMe;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.bottom_city)
    TextView bottomCity;
    @BindView(R.id.bottom_address)
    TextView bottomAddress;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R.id.lay_edt)
    LinearLayout layEdt;
    @BindView(R.id.grid_history_city)
    NoScrollGirdview gridHistoryCity;
    @BindView(R.id.txt_my_current)
    TextView txtMyCurrent;

    /**
     * Read once from the intent and may be null. A null type takes the door number branch in
     * confirm, because only the exact string "3" selects the other path.
     */
    String type;
    /**
     * The region as "province city area", the form kept in HistoryName and sent on "up_city".
     */
    String region = "";
    /**
     * Set only together with region by onReceive, so all three stay empty until a three-part name
     * has been accepted.
     */
    String province = "";
    String city = "";
    String area = "";
    /**
     * Loaded from DataShare at start and saved back after each region change. Entries are full
     * "province city area" strings, newest first.
     */
    HistoryName history;
    CityPickerView mCityPickerView = new CityPickerView();

    @OnClick(R.id.img_map_back)
    public void onClick() {
        finish();
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // The picker must be initialised with this activity before selectCity shows it.
        mCityPickerView.init(this);
        history = DataShare.getSerializableObject(HistoryName.class);
        // Nothing has been saved yet, so start with an empty list; onReceive and showHistory both
        // use cityname without a null check.
        if (history == null) {
            history = new HistoryName();
            history.cityname = new ArrayList<>();
        }
        String current = DataShare.get(ConstantsData.DefaultMapCity);
        if (current != null && !"".equals(current)) {
            // Restoring the last region goes through the same path as a new choice, so it is also
            // re-saved and moved to the front of the history.
            onReceive(current);
        }
        // Still needed when there is no saved default, because then onReceive has not built the
        // grid.
        showHistory();
        gridHistoryCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight into cityname because showHistory rebuilds the adapter
                // after every reorder. Tapping the second entry of [X, Y, Z] emits Y, and the list
                // becomes [Y, X, Z].
                Apollo.emit("up_city", history.cityname.get(position));
            }
        });
        txtCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity();
            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void showHistory() {
        // A fresh adapter is built on each call so the grid shows the list in its current order.
        gridHistoryCity.setAdapter(new ArrayAdapter<>(this, R.layout.item_text, R.id.txt, history.cityname));
    }

    public void selectCity() {
        mCityPickerView.setConfig(new CityConfig.Builder().build());
        mCityPickerView.showCityPicker();
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Joins the three names with single spaces, the form onReceive splits. A name that
                // itself contains a space would give more than three parts and be ignored.
                Apollo.emit("up_city", province.getName() + " " + city.getName() + " " + district.getName());
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * Switches to the region "province city area" and keeps it as the newest history entry.
     */
    @Receive("up_city")
    public void onReceive(String name) {
        String[] parts = name.split(" ");
        // Anything that does not split into exactly three parts is dropped without changing state.
        // For example, "A B" gives two parts and "A  B C" with a double space gives four.
        if (parts.length != 3) {
            return;
        }
        region = name;
        province = parts[0];
        city = parts[1];
        area = parts[2];
        // The top label shows only the city. The other two labels show the names run together, so
        // "A B C" displays as "ABC".
        txtCity.setText(city);
        txtMyCurrent.setText(province + city + area);
        bottomCity.setText(province + city + area);
        DataShare.put(ConstantsData.DefaultMapCity, name);
        // Removing first keeps a single copy: with history [X, Y, Z] and name Z, the list becomes
        // [Z, X, Y]. A new name is simply prepended, and no size limit is applied here.
        history.cityname.remove(name);
        history.cityname.add(0, name);
        DataShare.saveSerializableObject(history);
        showHistory();
    }

    @Receive("finish_city")
    public void onReceive1() {
        // This screen stays open behind the door number step, so it is closed when that step
        // reports back.
        finish();
    }

    public void confirm() {
        // Trimmed, so an address of only spaces counts as empty.
        String address = edtAddress.getText().toString().trim();
        // The region is checked before the address, so when both are missing only the city prompt
        // appears.
        if ("".equals(region)) {
            D.show("请选择城市");
            return;
        }
        if ("".equals(address)) {
            D.show("请输入详细地址");
            return;
        }
        bottomAddress.setText(address);
        // Constant-first comparison, so a null type falls through to the else branch instead of
        // throwing.
        if ("3".equals(type)) {
            MapCityBean bean = new MapCityBean();
            bean.province = province;
            bean.city = city;
            bean.area = area;
            bean.address = address;
            // Left empty because this path skips the door number step.
            bean.house_number = "";
            Apollo.emit("refresh_collect_address", bean);
            finish();
        } else {
            // Passes the split region parts and the type on. This activity is finished later by
            // the finish_city event.
            IntentUtils.goto_Address_DoorNumber(this, province, city, area, address, type);
        }
    }
}
