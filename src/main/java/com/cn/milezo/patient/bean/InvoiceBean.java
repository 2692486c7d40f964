/*
 * Holds one invoice list entry. Company, bank, tax and address fields are Strings, while status,
 * source, title and the timestamps are ints.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :发票列表
 */
public class InvoiceBean implements Serializable{

    public String _id;
    public String number;
    public String type;
    public int title;
    public int created_at;
    public int updated_at;
    public int status;
    public int source;
    public String desc;
    /**
     * description is a List of Object, so each element's runtime type must be checked before it is
     * cast.
     */
    public List<Object> description;
    public String company_name;
    public String credit_code;
    public String mobile;
    public String bank_name;
    public String bank_number;
    public String province;
    public String city;
    public String addresss;
    public String area;
    public String email;
    public String taxpayer_id;
    public String tax_register_address;


}
