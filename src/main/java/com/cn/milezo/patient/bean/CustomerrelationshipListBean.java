package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the family members. In Data, subId is the member's id and info the street address.
 */
public class CustomerrelationshipListBean implements Serializable {
    public List<Data> data;
    public int pageCount;

    public static class Data implements Serializable {
        /**
         * subId is the member's id. The street address is in info, not in address.
         */
        public String subId;
        public String name;
        public String mobile;
        public int sex;
        public String picture;
        public String province;
        public String city;
        public String area;
        public String info;
        public String houseNumber;
    }
}
