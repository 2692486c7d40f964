/*
 * Holds the full detail of one order: times as text, patient and doctor identity, hospital name,
 * delivery address, a price breakdown as strings, an optional Invoice, the order state, and the
 * visit and order type codes. Invoice is a non-static inner class holding a reference to its
 * OrderDetailsBean, and its dates are ints while the outer bean's dates are strings.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean implements Serializable {
    public String number;//订单号
    public String createdAt;//创建时间
    public String serverDate;//预约时间
    public String parentId;//患者Id
    public String subId;//随访人
    public List<String> images;//病历图片
    public String descriptions;//病情描述
    public String doctorId;//医生Id
    public String doctorName;
    public String occupation;
    public String doctorSex;
    public String hosLibraryName;//医院名称
    public String caseStartAt;//接单时间
    public String caseCreatedAt;//成为病例时间
    public String customerName;
    public String customerMobile;
    public String payCompletedAt;//支付成功时间
    public String payType;
    public String address;//收货地址
    /**
     * presentPrice, price, integralMoney and couponMondy are all strings, so arithmetic on them
     * needs parsing first.
     */
    public String presentPrice;
    public String price;
    public String integralMoney;//抵消积分价格
    public String couponMondy;//优惠券金额
    /**
     * Null until assigned, so check it before reading invoice fields.
     */
    public Invoice invoice;
    public int state;//状态
    public String stateName;//状态名称
    public int physiotherapy;//理疗信息,疗
    public String serverType;
    public int type;//类型

    public class Invoice implements Serializable{

        public String _id;
        public String user_id;
        public int type;
        public int title;
        public String company_name;
        public String credit_code;
        public String mobile;
        public String email;
        public String desc;
        public String number;
        public String province;
        public String city;
        public String area;
        public String addresss;
        public String tax_register_address;
        public String bank_name;
        public String bank_number;
        public String taxpayer_id;
        public int status;
        public int source;
        public int created_at;
        public int updated_at;
        public int confirm_at;
    }
}
