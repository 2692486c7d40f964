package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a doctor's reviews. subId is the reviewing patient, filled in as an object.
 */
public class CommentdoctorBean implements Serializable {
    public List<Data> data;
    public int pageCount;

    public static class Data implements Serializable {
        /**
         * subId holds the reviewing patient object, of which only name is read.
         */
        public SubId subId;
        public String createDate;
        public List<String> servicefall;
        public String describes;
        public String reply;
        /**
         * score is an int here, while CollectionBeanList keeps score as a string.
         */
        public int score;
    }

    public static class SubId implements Serializable {
        public String name;
    }
}
