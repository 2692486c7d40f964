/*
 * Holds a record with an int user_id, a number string, handle_way and status codes, and int
 * timestamps.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class ReminderBean implements Serializable {
    public String _id;
    public int user_id;
    public String number;
    public int handle_way;
    public int status;
    public int updated_at;
    public int created_at;
}
