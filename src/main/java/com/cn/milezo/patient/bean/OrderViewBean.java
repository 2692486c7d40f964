/*
 * Describes one appointment order: its type, times, status codes, prices as text, images, the
 * chosen coupon, points and payment details. DoctorId nests a DoctorAddress, and SubId carries the
 * patient's address fields. All three nested types are non-static inner classes tied to an
 * enclosing instance.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class OrderViewBean implements Serializable {

    public String _id;
    public int type;
    public String descriptions;
    public String serverDate;
    public String timeSlot;
    public String parentId;
    public int status;
    public String price;
    public int accept_status;
    public String createDate;
    public int doctorLevel;
    public int doctorSex;
    public int appointmentStatus;
    public int updateDate;
    public String number;
    public int order_exist;
    public String presentPrice;
    public List<String> images;
    public DoctorId doctorId;
    public SubId subId;
    public String couponId;//选中优惠券id
    /**
     * Stored as an int, unlike presentPrice and price, which are strings.
     */
    public int integral;
    public int problem;//疾病类型、严重程度、科室等等
    public String payNumber;//支付编号
    public int commentDoctor;//0 未点评  1已点评
    public int payType;
    public class SubId implements Serializable{
        public String _id;
        public String name;
        public String mobile;
        public String identity;
        public String province;
        public String city;
        public String area;
        public String address;

    }

    public class DoctorId implements Serializable{
        public String _id;
        public String name;
        public String picture;
        public int verify;
        public int occupation;
        /**
         * A single address object, null until assigned; is_default on it is an int flag.
         */
        public DoctorAddress doctorAddress;
        public class DoctorAddress implements Serializable{
            public String _id;
            public String doctorid;
            public String province;
            public String city;
            public String area;
            public String address;
            public int is_default;
        }
    }
}
