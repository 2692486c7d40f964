/*
 * Wraps a list of search history names behind a getter and a setter.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :搜索历史
 */
public class HistorySearchBean implements Serializable{

    public List<String> name;

    public List<String> getName() {
        return name;
    }

    /**
     * setName returns this so calls can be chained, as in new HistorySearchBean().setName(list).
     */
    public HistorySearchBean setName(List<String> name) {
        this.name = name;
        return this;
    }
}
