/*
 * Holds one case list entry: ids, case number, status codes, timestamps and a description.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 *说明 :病例列表
 */
public class HealthyCaseListBean implements Serializable{

    public String _id;
    public String doctorid;
    public String customerid;
    public String case_number;
    public String created_at;
    public int confirm;
    public int status;
    public String number;
    public int updated_at;
    public String describe;
    public int frist; //判断是否为初诊病例的标记
    /**
     * first_analyse is typed Object, so its runtime type must be checked before it is cast.
     */
    public Object first_analyse;
}
