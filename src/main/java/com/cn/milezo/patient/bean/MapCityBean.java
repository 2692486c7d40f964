/*
 * Holds one address as province, city, area, street text and house number, all plain strings.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class MapCityBean implements Serializable {
    public String province;
    public String city;
    public String area;
    public String address;
    public String house_number;
}
