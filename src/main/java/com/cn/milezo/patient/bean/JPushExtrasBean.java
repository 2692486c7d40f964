/*
 * Models the extras payload of a push message as an Extras record. It holds message ids, a type,
 * title, content and a qrcode value, plus an Extend record with order, pricing, dose, status and
 * timestamp fields. JPushExtrasBean itself is not Serializable, although Extras and Extend are.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class JPushExtrasBean {

    public Extras extras;

    public class Extras implements Serializable{

        /**
         * extend holds the detailed record, while the outer Extras fields describe the message
         * itself.
         */
        public Extend extend;
        public String customer_id;
        public String created_at;
        public String message_id;
        public int type;  //1web、2系统、3问诊订单、4处方
        public String confirm;
        public String content;
        public String title; //标题
        public int qrcode;
        public String number;

        /**
         * Extend is an inner class of the inner Extras class, so building one by hand needs an
         * Extras instance.
         */
        public class Extend implements Serializable{
            public String _id;
            public String parentId;
            public String subId;
            public String hoslib_id;
            public String pharmacy_hoslib_id;
            public String doctorId;
            public String pharmacy_id;
            public String appointment_number;
            public String number;
            /**
             * Prices and costs are Strings, while counts, statuses and the _at timestamps are
             * ints, so amounts must be parsed before any arithmetic.
             */
            public String price;
            public String medicine_price;
            public int take_medicine_time;
            public int p_type;
            public int m_type;
            public int status;
            public int special_shop;
            public int deal_way;
            public int deal_at;
            public String deal_reasons;

            public String deal_pharmacist;
            public String conclusion;
            public String service_fee;
            public String prescription_visit_id;
            /**
             * pharmacist_id is a list of Doubles rather than string ids.
             */
            public List<Double> pharmacist_id;
            public int dose_total;
            public int dose_total_each;
            public String boil_price;
            public String usage;
            public int after_sale;

            public int confirm_at;
            public int expiration_at;
            public int confirm;
            public int remind_at;
            public String postage;
            public int take_way;
            public String shipping_address_id;
            public String cost_price;
            public String cost_medicine_price;
            public String cost_postage;
            public String cost_boil_price;
            public int simple_total;
            public int prescription_status;
            public int updated_at;
            public int created_at;

        }
    }
}
