package com.cn.milezo.patient.bean;

/**
 * The customer's coupons of one status; the same payload as CouponBean.
 */
public class CouponBeans extends CouponBean {
}
