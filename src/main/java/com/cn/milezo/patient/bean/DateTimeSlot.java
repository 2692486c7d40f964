/*
 * Pairs a Joda DateTime, held in datatime, with a chosen TimeslotByCustomerBean.TimeItem.
 */
package com.cn.milezo.patient.bean;

import org.joda.time.DateTime;

/**
 *  Describe :  日期时间选择类
 */
public class DateTimeSlot implements java.io.Serializable {

    public DateTime datatime;
    public TimeslotByCustomerBean.TimeItem timeItem;

}
