/*
 * Holds a page of integral log entries with total and page counters and an int sum. Each Data
 * entry has a number, type, description and timestamp.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :积分记录
 */
public class IntegralLogBean implements Serializable{

    public int totalCount;
    public int pageCount;
    public int sum;
    public List<Data> data;

    public class Data implements Serializable{

        public String number;
        public int type;
        public String desc;
        public String created_at;

    }
}
