/*
 * Holds one feedback entry: ids, int timestamps, a status code, a type string and the content
 * text.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class FeedBackBean implements Serializable{

    public String _id;
    public String customer_id;
    public int created_at;
    public int updated_at;
    public int status;
    public String type;
    public String content;
}
