package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * exist 0 means the phone number is not registered.
 */
public class CheckExistPhoneBean implements Serializable {
    /**
     * Any value other than 0 means the number is registered.
     */
    public int exist;
}
