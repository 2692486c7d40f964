/*
 * Holds a self-test result: ids, timestamps, and the corporeity names both as one string and as a
 * list. It also has a list of per-item Result scores and a list of Type entries, each with nested
 * descriptive Data text.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :健康自测结果
 */
public class HealthyTestResultBean implements Serializable{

    public String corporeity_names;
    public String doctor_id;
    public String customer_id;
    public String updated_at;
    public String created_at;
    public String _id;
    public List<String> corporeity_name_arr;
    public List<Result> result;
    public List<Type> type;
    public int source;   //判断来源是否来源第三方

    public class Result implements Serializable{

        public String corporeity_name;
        /**
         * Each Result holds a total_score and a separate conversion_score, both as ints.
         */
        public int total_score;
        public String name;
        public int conversion_score;
        public int key;
        public String doctor_name;

    }

    public class Type implements Serializable{

        public int index;
        public int flag_status;
        public String name;
        public Data data;
        public String flag_en;

        /**
         * Data is non-static inside the non-static Type, so a hand-built one needs a Type instance
         * first.
         */
        public class Data implements Serializable{

            public String adaptability;
            public String psychological;
            public String diseases_tendency;
            public String general;
            public String solution;
            public String name;
            public String body;
            public String overall;
        }
    }
}
