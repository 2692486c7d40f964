package com.cn.milezo.patient.bean;

/**
 * The customer record returned after a profile change; the same record as RegisterUserBean.
 */
public class ChangeInfoBean extends RegisterUserBean {
}
