package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * One article (home page news, guide texts).
 */
public class AppIndexActicleBean implements Serializable {
    public String _id;
    public String title;
    public String source;
    /**
     * created_at stays a string; no date parsing happens here.
     */
    public String created_at;
    public String content;
}
