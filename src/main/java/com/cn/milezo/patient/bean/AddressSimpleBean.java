package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * A plain visit address as picked on the map screen.
 */
public class AddressSimpleBean implements Serializable {
    public String province;
    public String city;
    public String area;
    public String address;
    /**
     * houseNumber is kept apart from address, which is the street part.
     */
    public String houseNumber;
}
