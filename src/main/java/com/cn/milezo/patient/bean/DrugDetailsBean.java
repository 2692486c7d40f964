/*
 * Holds one drug order's details as public fields. These cover customer, doctor and pharmacy
 * names, a numeric state with its display name, string timestamps, shipping data and fee strings.
 * Nested lists give the charged items, the remaining physiotherapy counts and the physiotherapy
 * entries already carried out, and an Invoice record holds the invoice data.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class DrugDetailsBean implements Serializable {

    public String _id;
    public String parentId;
    public String subId;
    public String customerName;
    public String customerMobile;
    public String doctorName;
    public int doctorType;
    public String doctorId;
    public String pharmacyName;
    public String number;
    /**
     * Money amounts such as price, postage, serviceFee and medicine_price are Strings, so any
     * arithmetic must parse them first.
     */
    public String price;
    /**
     * state is numeric and stateName carries its text separately, so nothing in this class ties
     * the two together.
     */
    public int state;
    public String stateName;
    public String createdAt;
    public String payCompletedAt;
    public String deliveryAt;
    public String receivingAt;
    public String serverDate;
    public String payType;
    public int takeWay;
    public String shippingAddress;
    public String shippingAddressId;
    public String shippingAddressName;
    public String shippingAddressMobile;
    public String postage;
    public String additionalFee;
    public String serviceFee;
    public String presentPrice;
    public String logisticsCompany;
    public String takeWayName;
    public String medicine_price;
    public List<Item> item;
    public Invoice invoice;
    public List<RemainPhysiotherapy> remainPhysiotherapy;
    public List<PhysiotherapyItem> physiotherapyItem;
    public String boilWay;
    public String boil_price;
    public String takeMedicineTime;
    /**
     * doseTotal is an int count, unlike the String amounts around it.
     */
    public int doseTotal;
    public String afterSale;
    public String appointmentNumber;
    public  String couponMondy;
    public int type;
    public String content;
    public String integralMoney; //积分金额

    /**
     * Item totals for price and times are Strings, which matches the outer amount fields.
     */
    public class Item implements Serializable {

        public String name;
        public String total_price;
        public String total_times;

    }


    /**
     * Invoice timestamps confirm_at, created_at and updated_at are ints, whereas the outer class
     * keeps its timestamps as Strings.
     */
    public class Invoice implements  Serializable{ //发票信息
        public String _id;
        public String number;
        public String user_id;
        public String company_name;
        public String credit_code;
        public String mobile;
        public String email;
        public String bank_name;
        public String bank_number;
        public String area;
        public String desc;
        public int source; //申请来源
        public int status; //申请状态
        public int confirm_at; //审核时间
        public int type; //发票类型
        public String taxpayer_id; //公司税务登记号
        public int title; //发票抬头
        public String tax_register_address; //注册地址
        public String addresss; //开票地址
        public int created_at;
        public String province;
        public int updated_at;
        public String city;
    }

    /**
     * Each entry pairs a type and a name with an int times count.
     */
    public class RemainPhysiotherapy implements Serializable{
        public int type;
        public String name;
        public int times;
    }

    public class PhysiotherapyItem implements  Serializable{
        public String name;
        public String doctorName;
        public String serverDate;
    }
}
