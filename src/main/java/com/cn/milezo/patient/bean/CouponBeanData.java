package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * One coupon. type 1: cash off above totalMoney, 2: discount, 3: cash voucher.
 * coupon_status 2 means used or expired.
 */
public class CouponBeanData implements Serializable {
    public String _id;
    public String name;
    public int type;
    /**
     * cash is used by types 1 and 3, discount by type 2. totalMoney is the threshold for type 1.
     */
    public String cash;
    public String totalMoney;
    public String discount;
    public int coupon_status;
    public String start_at;
    public String end_at;
    public String describe;
}
