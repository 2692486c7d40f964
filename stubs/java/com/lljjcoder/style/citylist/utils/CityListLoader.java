// Stand-in for CityPicker (com.lljjcoder.style.citylist.utils.CityListLoader): loads the bundled province /
// city / district list once (classpath resource /com/lljjcoder/city_data.json) and keeps it in memory.
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityListLoader {
    public static final String DATA_RESOURCE = "/com/lljjcoder/city_data.json";

    private static final CityListLoader INSTANCE = new CityListLoader();

    private List<ProvinceBean> provinces;

    private CityListLoader() {
    }

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void loadCityData(Context context) {
        if (provinces != null) {
            return;
        }
        List<ProvinceBean> provinceList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readData());
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(p.getString("name"), p.optBoolean("gat"));
                JSONArray cityArray = p.getJSONArray("city");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityBean city = new CityBean(c.getString("name"));
                    JSONArray areas = c.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        city.getDistrictList().add(new DistrictBean(areas.getString(k)));
                    }
                    province.getCityList().add(city);
                }
                provinceList.add(province);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the city list " + DATA_RESOURCE, e);
        }
        provinces = Collections.unmodifiableList(provinceList);
    }

    /** All provinces, in data order (empty until loadCityData). */
    public synchronized List<ProvinceBean> getProvinceList() {
        return provinces == null ? Collections.<ProvinceBean>emptyList() : provinces;
    }

    private static String readData() throws IOException {
        InputStream in = CityListLoader.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            throw new IOException("missing resource " + DATA_RESOURCE);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
