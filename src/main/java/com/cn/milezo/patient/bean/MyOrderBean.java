/*
 * Wraps one page of order summaries: pageCount and totalCount plus a data list. Each Data row
 * holds order, doctor, patient and pharmacy fields, money as text, visit and order type codes, and
 * physiotherapy session counts.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable{

    public int pageCount;
    public int totalCount;
    public List<Data> data;

    public class Data implements Serializable{

        public String _id;
        public int type;
        public String content;
        public String descriptions;
        public String serverDate;
        public String doctorDepartment;
        public String parentId;
        public String subId;
        public String doctorId;
        public String customerName;
        public String doctorName;
        public String appointmentNumber;
        public String id;
        public String pharmacyName;
        public int state;
        public String presentPrice;
        public String number;
        public String stateName;
        public String hosLibraryLogo;
        public String createdAt;
        public String serverAddress;//物流地址
        /**
         * The code is kept as text, so compare with strings such as "2", not ints.
         */
        public String boilWay;//煎药方式 0 顺丰快递 1 普通物流 2 煎药后快递 3 面取 4 微波
        public String orderCreatedAt;//订单创建时间
        public int doseTotal;//剂量
        /**
         * The four physiotherapy counts are set independently; nothing here keeps them summing to
         * the total, so callers cannot derive one from the others safely.
         */
        public int physiotherapyRemainTimes;//理疗剩余次
        public int physiotherapyUsedTimes;//理疗已用次
        public int physiotherapyUnUsedTimes;//理疗未用次
        public int physiotherapyTotalTimes;//理疗次
        public String caseId;//病例ID
        /**
         * Unlike orderType, this code is a String.
         */
        public String serverType;//就诊方式 0 在线门诊 1 面对面 2 就地服务 3 远程中医问诊
        public int doctorType;
        public int orderType;//订单类型 0 理疗 1 面对面 2 中药 3 电子病例 4 预约挂号 5远程中医问诊
        public int payState;//支付状态
        public int afterSale;//售后状态


    }


}
