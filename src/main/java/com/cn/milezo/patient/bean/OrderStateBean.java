/*
 * Pairs an order state's display name with its int code.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 *功能描述：   订单状态 <br/>
 */
public class OrderStateBean implements Serializable{
    public String name;
    public int state;
}
