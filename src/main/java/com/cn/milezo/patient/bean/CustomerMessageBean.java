/*
 * Serializable message with title, creation time and body, all strings.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * One system message.
 */
public class CustomerMessageBean implements Serializable {
    public String title;
    public String created_at;
    public String content;
}
