package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons split into usable and unusable lists. Either list may be null or empty.
 */
public class UseListCouponBean implements Serializable {
    public List<Invalid> invalid;
    public List<Available> available;
    /**
     * discount and cash are Strings and may be empty, as in the sample. Parse them before doing
     * any arithmetic.
     */
    public class Available implements Serializable{

        /**
         * _id : 5a1f02f1f62d2545209ba3d6
         * couponId : wz102030424
         * name : 外站无忧使用
         * type : 1
         * start_at : 1511775985
         * describe : 外站用户专用
         * end_at : 1511825425
         * discount :
         * cash : 2
         * kind : 4
         * source : 0
         * customer_sex : 3
         * is_superposition : 1
         * departments :
         */

        public String _id;
        public String couponId;
        public String name;
        public int type;
        /**
         * start_at and end_at are epoch-second values kept as Strings.
         */
        public String start_at;
        public String describe;
        public String end_at;
        public String discount;//折扣
        public String cash;//代金券
        public int kind;
        public int source;
        public int customer_sex;
        /**
         * An int flag.
         */
        public int is_superposition;//是否叠加
        public String departments;
        public int totalMoney;
    }

    /**
     * Coupons that cannot be applied. The fields match Available.
     */
    public class Invalid implements Serializable{ //过期的 0 ，未使用的 1 ，已使用 2
        /**
         * _id : 5a2bf9b505197552db5e4d85
         * couponId : ww00001
         * name : 无忧用户服务费优惠券1
         * type : 2
         * start_at : 1513100400
         * describe : 无忧用户专享
         * end_at : 1513185000
         * discount :
         * cash : 1
         * source : 0
         * customer_sex : 3
         * is_superposition : 1
         * departments :
         */

        public String _id;
        public String couponId;
        public String name;
        public int type;
        public String start_at;
        public String describe;
        public String end_at;
        public String discount;
        public String cash;
        public int kind;
        public int source;
        public int customer_sex;
        public int is_superposition;
        public String departments;
        public int totalMoney;
    }

}
