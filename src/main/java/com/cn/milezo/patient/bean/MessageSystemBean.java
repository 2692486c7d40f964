/*
 * Wraps one page of system messages: a data list with totalCount and pageCount, each entry holding
 * title, content, type, status and read flag.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class MessageSystemBean implements Serializable {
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
    }
}
