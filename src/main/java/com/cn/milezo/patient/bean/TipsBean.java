/*
 * Holds one article record: title, tags, category codes, author and image, pin flag, SEO keyword,
 * content, source and link, type and status codes, with timestamps as strings.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class TipsBean implements Serializable {
    public String _id;
    public String title;
    public String tags;
    public int parent_category;
    public int sub_category;
    public String describes;
    public String author;
    public String author_image;
    public int is_top;
    public String seo_keyword;
    public String content;
    public String source;
    public String source_url;
    public int type;
    public String send_id;
    public int status;
    public String created_at;
    public String updated_at;
}
