/*
 * Collects the inputs of one order: number, preferred doctor sex and level, the chosen
 * DateTimeSlot, and the price, coupon, integral and invoice values.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 *说明 :下订单
 */
public class DownOrderBean implements Serializable {

    public String number;
    public int doctorSex;
    public int doctorLevel;
    public DateTimeSlot timer;
    public String price;
    public String coupon_price;
    public String coupon_id;
    public int is_integral;
    public String invoice;
    public String couponmoney;

}
