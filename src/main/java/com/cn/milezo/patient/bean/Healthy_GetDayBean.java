/*
 * Holds an int day count together with an _id.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 *说明 :计算到后天时间
 */
public class Healthy_GetDayBean implements Serializable{

    public int day;
    public String _id;
}
