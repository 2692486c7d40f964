/*
 * Describes one prescription drug record as public fields. The prescribing doctor is nested in
 * DoctorId and the patient in SubId, and the rest holds prices, statuses, times and usage text.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class DrugsInfoBean implements Serializable{

    /**
     * doctorId and subId are objects, not id strings; the id itself is in each one's _id field.
     */
    public DoctorId doctorId;
    public SubId subId;
    public String _id;
    public String parentId;
    public String number;
    public int status;
    public String price;
    /**
     * price, medicinePrice and the fee fields are Strings, while counts such as dose_total and
     * simple_total are ints.
     */
    public String medicinePrice;
    public String serverDate;
    public String created_at;
    public String updated_at;
    public int dose_total;
    public int simple_total;
    public int m_type;
    public int p_type;
    public int order_exist;
    public String appointment_number;
    public int special_shop;
    public String issueTime;   //发药时间
    public String receivedTime;
    public int deal_way;
    public int integral; //发药积分
    public int prescription_status;
    public int visit_exits; //是否存在复诊
    public String conclusion; //结论
    public String annotation; //备注
    public int payType;
    public String usage; //用法
    public String timeSlot;
    public String postage; //处方邮费
    public String presentPrice; //赠送药品费用
    public String payNumber; //商户订单号
    public String payTime;
    public String boilMoney; //煎药费
    public String couponId;


    public class DoctorId implements Serializable{

        public String _id;
        public String picture;
        public String name;
        public int verify;
        /**
         * occupation is an int here, whereas DoctorViewBean keeps occupation as a String.
         */
        public int occupation;

    }


    public class SubId implements Serializable{

        public String _id;
        public String name;
        public int sex;
        public String mobile;
        public String identity;
        public int age;
        public String birthday;
        public String address;
        public int pregnant;
        public int marriage;
        public String province;
        public String city;
        public String area;

    }

}
