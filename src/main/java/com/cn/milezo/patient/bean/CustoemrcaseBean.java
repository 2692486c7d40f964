package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * Counts shown on the health tab.
 */
public class CustoemrcaseBean implements Serializable {
    public int caseCount;
    public int doctorCount;
    /**
     * percent is a string, while the two counts are ints.
     */
    public String percent;
}
