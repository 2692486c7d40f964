/*
 * Wraps one page of prescription records: the data list plus totalCount and pageCount. Data
 * repeats the fields of MedicinalDetailBean except the item list. It declares created_at as a
 * String where that class uses an int, so code copying between the two must convert that field.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class MedicinalListBean implements Serializable {
    public List<Data> data;
    public int totalCount;
    public int pageCount;

    /**
     * Non-static, so each Data holds a reference to its MedicinalListBean; SubId and DoctorId nest
     * one level further and hold a reference to their Data.
     */
    public class Data implements Serializable {
        public String _id;
        public String parentId;
        public int p_type;
        public int m_type;
        public String conclusion;
        public String appointment_number;
        public String number;
        public String usage;
        public int dose_total;
        public int simple_total;
        public int prescription_status;
        public int status;
        public int deal_way;
        public int payType;
        public String created_at;
        public int updated_at;
        public String price;
        public String presentPrice;
        public String postage;
        public String annotation;
        public String serverDate;
        public String timeSlot;
        public DoctorId doctorId;
        public SubId subId;
        public int special_shop;

        public class SubId implements Serializable {
            public String _id;
            public String name;
            public String mobile;
            public String identity;
            public int sex;
            public int age;
            public String birthday;
            public int pregnant;
            public int marriage;
        }

        public class DoctorId implements Serializable {
            public String _id;
            public String name;
            public String picture;
            public int verify;
            public int occupation;
        }
    }
}
