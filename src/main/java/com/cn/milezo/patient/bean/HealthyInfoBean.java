/*
 * Holds one customer's history as plain Strings: operation, family, allergy, infection, chronic,
 * habit and marriage entries.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 *说明 :健康史信息bean
 */
public class HealthyInfoBean implements Serializable{

    public String customerid;
    public String operation;
    public String family;
    public String food_allergy;
    public String drug_allergy;
    public String infect;
    public String chronic;
    public String habit;
    public String marriage;
}
