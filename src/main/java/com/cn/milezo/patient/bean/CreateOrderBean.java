package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * The payment created for an order; payNumber is what the payment status is checked by.
 */
public class CreateOrderBean implements Serializable {
    /**
     * The only field of this payment. Keep it to check the payment status.
     */
    public String payNumber;
}
