package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the favourite doctors.
 */
public class CollectionBean implements Serializable {
    public List<CollectionBeanList> data;
    /**
     * Total number of pages for the paging of data.
     */
    public int pageCount;
}
