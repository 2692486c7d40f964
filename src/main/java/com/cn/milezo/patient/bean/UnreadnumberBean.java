/*
 * Holds one int count; not Serializable, unlike most beans here.
 */
package com.cn.milezo.patient.bean;

public class UnreadnumberBean {
    public int count;
}
