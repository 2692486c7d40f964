/*
 * Serializable pending order for drugs or physiotherapy. The money fields, including the medicine,
 * boiling, service and postage parts, are strings. The delivery address is spread over four flat
 * shipping fields instead of a nested object.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A prescription or physiotherapy order waiting for payment. Money values are decimal strings;
 * item lists the physiotherapy lines, takeMedicine the pickup dates and times to choose from.
 */
public class ConfirmOrderDrugsBean implements Serializable {
    public String _id;
    public String number;
    public String appointmentNumber;
    public int state;
    public String subId;
    public String subName;
    public String parentMobile;
    public String subMobile;
    public String serverDate;
    public String doctorName;
    public String shippingAddress;
    public String shippingAddressId;
    public String shippingAddressName;
    public String shippingAddressMobile;
    public String price;
    public String presentPrice;
    public String integral;
    public String integralMoney;
    /**
     * integralSwitch and useCoupon are ints, kept next to the string points and coupon amounts.
     */
    public int integralSwitch;
    public int useCoupon;
    public String couponMoney;
    public int appointmentInvoice;
    public String invoiceSelected;
    public String additionalFee;
    public String pharmacyName;
    public String content;
    public int doseTotal;
    public String boilWay;
    public String medicine_price;
    public String serviceFee;
    public String boil_price;
    public String postage;
    /**
     * Each Item pairs a line's name with an int count and a string total price.
     */
    public List<Item> item;
    /**
     * date and time are separate lists rather than pairs, so nothing makes their lengths match.
     */
    public TakeMedicine takeMedicine;

    public static class Item implements Serializable {
        public String name;
        public int total_times;
        public String total_price;
    }

    public static class TakeMedicine implements Serializable {
        public List<String> date;
        public List<String> time;
    }
}
