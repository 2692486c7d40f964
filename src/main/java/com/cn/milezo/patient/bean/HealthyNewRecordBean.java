/*
 * Holds the latest record for a customer: its id, the overall text and corporeity_name.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 *说明 :最新健康史记录
 */
public class HealthyNewRecordBean implements Serializable{

    public String _id;
    public String customer_id;
    public String overall;
    public String corporeity_name;
}
