/*
 * Groups three kinds of health content: a paged Corporeity list, one Seasonal_diet article and one
 * Tips article. Seasonal_diet and Tips declare the same fields, but they are separate types, so
 * neither can stand in for the other.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :健康资讯
 */
public class HealthyArticleBean implements Serializable{

    public Corporeity corporeity;
    public Seasonal_diet seasonal_diet;
    public Tips tips;

    /**
     * Corporeity carries totalCount and pageCount, plus a page of Data summaries that hold only an
     * id, title, describes, content and created_at.
     */
    public class Corporeity implements Serializable{

        public int totalCount;
        public int pageCount;
        public List<Data> data;

        /**
         * Data is nested two levels deep and is non-static, so building one by hand needs a
         * Corporeity instance, which in turn needs a HealthyArticleBean.
         */
        public class Data implements Serializable{

            public String _id;
            public String title;
            public String describes;
            public String content;
            public String created_at;
        }
    }

    public class Seasonal_diet implements Serializable{

        public String _id;
        public String title;
        public String describes;
        public String content;
        public String cover_image;
        public String author;
        public String source;
        public String source_url;
        public String tags;
        /**
         * status, is_top and the category fields are int codes, while created_at and updated_at
         * are Strings.
         */
        public int status;
        public int is_top;
        public String seo_keyword;
        public int parent_category;
        public int sub_category;
        public int type;
        public String author_image;
        public int send_id;
        public String created_at;
        public String updated_at;
    }

    /**
     * Tips repeats Seasonal_diet field by field, so a field added to one type is not added to the
     * other.
     */
    public class Tips implements Serializable{

        public String _id;
        public String title;
        public String describes;
        public String content;
        public String cover_image;
        public String author;
        public String source;
        public String source_url;
        public String tags;
        public int status;
        public int is_top;
        public String seo_keyword;
        public int parent_category;
        public int sub_category;
        public int type;
        public String author_image;
        public int send_id;
        public String created_at;
        public String updated_at;
    }
}
