/*
 * Links a from_userid and an accept_userid with a score, a status code and int timestamps.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class QrcodecoreBean implements Serializable {

    public String _id;
    public String from_userid;
    public int score;
    public String accept_userid;
    public int status;
    public int updated_at;
    public int created_at;
}
