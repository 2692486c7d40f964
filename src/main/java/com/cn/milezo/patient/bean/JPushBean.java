/*
 * Holds the fields of one JPush message, such as alert, title, content, target url and page, and
 * several ids. toString renders most of these fields.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * Describe : JPush实体类
 *
 */

public class JPushBean implements Serializable {

    public String alert;
    public String title;
    public String content;
    public String doctorId;
    public String number;

    public String url;
    public String alertType;
    public String messageId;
    public String page;
    public String notification_content_title;
    public String msgId;

    @Override
    public String toString() {
        // toString includes every field except number, and it labels messageId as messageid, so
        // the output does not match the field names exactly.
        return "JPushBean{" +
                "alert='" + alert + '\'' +
                ", alertType='" + alertType + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", messageid='" + messageId + '\'' +
                ", page='" + page + '\'' +
                ", notification_content_title='" + notification_content_title + '\'' +
                ", msgId='" + msgId + '\'' +
                '}';
    }
}
