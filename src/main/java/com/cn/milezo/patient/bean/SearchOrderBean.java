/*
 * Wraps one page of order search results whose rows carry the same fields as OrderBean's order
 * rows, including remainPhysiotherapy, plus orderCreatedAt. Data and its RemainPhysiotherapy are
 * non-static inner classes, so each row references its SearchOrderBean and each physiotherapy
 * entry references its row.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class SearchOrderBean implements Serializable {

    public int totalCount;
    public int pageCount;
    public List<Data> data;

    public class Data implements Serializable{

        public String _id;
        public int type;
        public String content;
        public String descriptions;
        public String serverDate;
        public String doctorDepartment;
        public int doseTotal;
        public String parentId;
        public String subId;
        public String doctorId;
        public String customerName;
        public String doctorName;
        public String orderCreatedAt;
        public String createdAt;
        public String appointmentNumber;
        public String hosLibraryLogo;
        public String pharmacyName;
        public String id;
        public int state;
        public String stateName;
        public String presentPrice;
        public String number;
        public String serverAddress;//邮寄地址
        /**
         * The delivery code is text, so compare with strings such as "0".
         */
        public String boilWay;//煎药方式 0 顺丰快递 1 普通物流 2 煎药后快递 3 面取 4 微波
        public List<RemainPhysiotherapy> remainPhysiotherapy;//理疗信息
        /**
         * These counts are independent fields; nothing here keeps them consistent with one another
         * or with remainPhysiotherapy.
         */
        public int physiotherapyTotalTimes;//理疗总次
        public int physiotherapyUsedTimes;//理疗已用次
        public int physiotherapyUnUsedTimes;//理疗未用次
        public int physiotherapyRemainTimes;//理疗剩余次
        public String caseId;//病例ID
        /**
         * Also text, while orderType below is an int code.
         */
        public String serverType;//就诊方式 0 在线门诊 1 面对面 2 就地服务 3 远程中医问诊
        public int doctorType;
        public int orderType;//订单类型 0 理疗 1 面对面 2 中药 3 电子病例 4 预约挂号 5远程中医问诊
        public int payState;//支付状态
        public int afterSale;//售后状态


        public class RemainPhysiotherapy implements Serializable{

            public String name;
            public int times;
            public int type;
        }
    }
}
