/*
 * Holds one saved shipping address: owner ids, recipient name, mobile and sex, address parts with
 * house number, and int source, status and timestamps.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class ShippingAddressBean implements Serializable {

    public String _id;
    public String parent_id;
    public String sub_id;
    public String name;
    public String mobile;
    public String province;
    public String city;
    public String area;
    public String address;
    public int sex;
    public String house_number;
    public int source;
    public int status;
    public int created_at;
    public int updated_at;
}
