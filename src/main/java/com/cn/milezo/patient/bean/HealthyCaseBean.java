/*
 * Holds one page of case list entries, each a HealthyCaseListBean, together with the total and
 * page counters.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :病例列表bean
 */
public class HealthyCaseBean implements Serializable{

    public int totalCount;
    public int pageCount;
    public List<HealthyCaseListBean> data;

}
