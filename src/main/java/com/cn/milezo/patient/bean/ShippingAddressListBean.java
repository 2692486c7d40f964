/*
 * Wraps one page of shipping addresses. Each Data entry has the same fields as ShippingAddressBean
 * but is a separate non-static inner class, so values must be copied field by field to convert
 * between them.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class ShippingAddressListBean implements Serializable {


    public int pageCount;
    public int totalCount;
    public List<Data> data;

    public class Data implements Serializable {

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
}
