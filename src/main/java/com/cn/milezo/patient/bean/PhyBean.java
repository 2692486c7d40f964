/*
 * Holds a doctor id and name, an order number and a shipping address string.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class PhyBean implements Serializable {


    public String doctorId;
    public String doctorName;
    public String number;
    public String shippingAddress;

}
