/*
 * Holds one invoice's details. It declares the same fields with the same types as InvoiceBean,
 * except for description.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class InvoiceDetailsBean implements Serializable {

    public String _id;
    public String type;
    public String number;
    public String company_name;
    public String credit_code;
    public String mobile;
    public String desc;
    public int status;
    public int source;
    /**
     * title is an int code, while type is a String.
     */
    public int title;
    public String email;
    public String taxpayer_id;
    public String bank_name;
    public String bank_number;
    public String tax_register_address;
    public String province;
    public String city;
    public String area;
    public String addresss;
    public int created_at;
    public int updated_at;
}
