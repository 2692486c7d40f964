package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * A patient to filter the order list by.
 */
public class Customers implements Serializable {
    /**
     * The id is lowercase here, unlike _id in the other beans.
     */
    public String id;
    public String name;
}
