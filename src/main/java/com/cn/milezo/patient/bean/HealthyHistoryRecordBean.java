/*
 * Holds a page of history records with total and page counters. Each Data entry has an id, a
 * corporeity_name and String timestamps.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :健康史记录
 */
public class HealthyHistoryRecordBean implements Serializable{

    public int totalCount;
    public int pageCount;
    public List<Data> data;

    public class Data implements Serializable{

        public String _id;
        public String corporeity_name;
        public String created_at;
        public String updated_at;

    }
}
