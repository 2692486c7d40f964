package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Locally kept history of picked addresses, newest first.
 */
public class CityListBean implements Serializable {
    /**
     * Index 0 is the newest entry.
     */
    public List<MapCityBean> cityBeans;
}
