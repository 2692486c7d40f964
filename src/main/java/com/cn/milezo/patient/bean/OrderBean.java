/*
 * Carries an order listing payload: a paged Order block, a customers list, a list of state strings
 * and an unread message count. Order.Data rows mirror MyOrderBean.Data and add
 * remainPhysiotherapy, a list of named entries with per-type times. The classes nest three deep as
 * non-static inner classes, so each RemainPhysiotherapy references its Data, which references its
 * Order, which references the OrderBean.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable{

    public Order order;
    public List<Customers> customers;
    /**
     * Held as plain strings, separate from the int state on each order row.
     */
    public List<String> state;
    public int unreadMsg;

    public class Order  implements Serializable{

        public int totalCount;
        public int pageCount;
        public List<Data> data;
        public class Data  implements Serializable{

            public String _id;
            public int type;
            public String descriptions;
            public String doctorId;
            public String customerName;
            public String doctorName;
            public String id;
            public int state;
            public String stateName;
            public String presentPrice;
            public String number;
            public String serverDate;
            public String appointmentNumber;
            public String hosLibraryLogo;
            public String serverAddress;//邮寄地址
            public String boilWay;//煎药方式 0 顺丰快递 1 普通物流 2 煎药后快递 3 面取 4 微波
            public String pharmacyName;
            public String parentId;
            public String subId;
            /**
             * Each entry pairs a name and an int type code with an int times count; the list stays
             * null until assigned.
             */
            public List<RemainPhysiotherapy> remainPhysiotherapy;//理疗信息
            public String content;
            public String createdAt;
            public String doctorDepartment;
            public int doseTotal;//剂量
            public int physiotherapyTotalTimes;//理疗总次
            public int physiotherapyUsedTimes;//理疗已用次
            public int physiotherapyUnUsedTimes;//理疗未用次
            public int physiotherapyRemainTimes;//理疗剩余次
            public String caseId;//病例ID
            public String serverType;//就诊方式
            public int doctorType;
            public int orderType;//订单类型
            public int payState;//支付状态
            public int afterSale;//售后状态
            public class RemainPhysiotherapy implements Serializable{

                public String name;
                public int times;
                public int type;
            }
        }
    }
}
