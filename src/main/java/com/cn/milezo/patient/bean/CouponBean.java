package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The coupons usable for one order, and the customer's points.
 */
public class CouponBean implements Serializable {
    /**
     * The points are a string, as in the order beans.
     */
    public String integral;
    public List<CouponBeanData> coupon;
}
