package com.cn.milezo.patient.bean;

/**
 * The logged-in customer as read from customer/view; the same record as RegisterUserBean.
 */
public class CustomerBean extends RegisterUserBean {
}
