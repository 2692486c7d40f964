/*
 * Holds personal counters: coupons, integral, unread messages, doctors, an order count list and a
 * ShareNumber with number and score.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class StatisticsMyBean implements Serializable{

    /**
     * orderNumber : [0,0,0,0]
     * couponNumber : 0
     * shareNumber : {"number":0,"score":0}
     * integralNumber : 0
     * unreadMsg : 0
     * doctorNumber : 0
     */

    public int couponNumber;
    public ShareNumber shareNumber;
    public int integralNumber;
    public int unreadMsg;
    public int doctorNumber;
    /**
     * The sample shows four entries; elements are boxed Integers, so unboxing a null one throws.
     */
    public List<Integer> orderNumber;

    public class ShareNumber implements Serializable {
        /**
         * number : 0
         * score : 0
         */

        public int number;
        public int score;
    }
}
