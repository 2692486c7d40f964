/*
 * Wraps a page of order-related messages, each carrying a title, content, type, status, read flag
 * and an Extend block describing the appointment the message refers to. The outer list, the counts
 * and the per-message fields match MessageSystemBean.Data; extend is the only addition.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class MessageOrderBean implements Serializable {
    public List<Data> data;
    public int totalCount;
    public int pageCount;

    public class Data implements Serializable {

        public String _id;
        public String customer_id;
        public String title;
        public String content;
        public int type;
        public int status;
        public int is_read;
        public int updated_at;
        public String created_at;
        public Extend extend;

        /**
         * Its timeSlot and problem are int codes while prescription_status is text, and createDate
         * and updateDate are ints while serverDate is a string.
         */
        public class Extend implements Serializable {
            public String _id;
            public int createDate;
            public int updateDate;
            public String parentId;
            public String subId;
            public String doctorId;
            public String serverDate;
            public String descriptions;
            public String appointment_number;
            public int timeSlot;
            public int problem;
            public int status;
            public String price;
            public int type;
            public int accept_status;
            public int doctorLevel;
            public int doctorSex;
            public int appointmentStatus;
            public String number;
            public String confirm;
            public String prescription_status;

        }


    }
}
