package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * A department offered in a city; id is sent as the department filter.
 */
public class CityDepartmentBean implements Serializable {
    /**
     * The id is a string and is sent as the department filter.
     */
    public String id;
    public String name;
}
