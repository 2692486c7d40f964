/*
 * Serializable order summary: only type and useCoupon are ints, and every other field, including
 * the money and points values, is a string.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * A consultation order waiting for payment. Money values are decimal strings.
 */
public class ConfirmOrderBean implements Serializable {
    public String number;
    public int type;
    public String parentMobile;
    public String subMobile;
    public String subName;
    public String doctorName;
    public String hosLibraryName;
    public String serverType;
    public String occupation;
    public String serverDate;
    public String address;
    public String price;
    public String integral;
    public String integralMoney;
    public int useCoupon;
    /**
     * The invoice choice is kept as two strings, a selection value and an id.
     */
    public String invoiceSelected;
    public String invoiceId;
}
