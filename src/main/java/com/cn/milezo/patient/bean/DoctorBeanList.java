/*
 * Holds one page of doctor search results: the totalCount and pageCount counters plus a list of
 * per-doctor Data records. All of these are public fields, and the class has no logic.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :搜索医生
 */
public class DoctorBeanList implements Serializable{

    public int totalCount;
    public int pageCount;

    public List<Data> data;

    /**
     * Data is a non-static inner class, so creating one by hand needs an enclosing DoctorBeanList
     * instance.
     */
    public class Data implements Serializable{
        public String _id;
        public String account;
        public String password;
        public String mobile;
        public int sex;
        public String name;
        public String motto;
        public String certNumber;
        public String birthday;
        public String picture;
        public String identity;
        public String signedPicture;
        public int online;
        public String number;
        public String describes;
        public String feat;
        public int type;
        public int loginStatus;
        public int price;
        public int appointmentStatus;
        public int appointmentNumber;
        public int verify;

        /**
         * province, city and area are ints here, while hospital, department and occupation are
         * Strings.
         */
        public int province;
        public int city;
        public int area;
        public String code;
        public String department;
        public String occupation;
        public String token;
        public String hospital;
        public String score;
        /**
         * updateDate and createDate are plain ints, and this class sets no unit for them.
         */
        public int updateDate;
        public int status;
        public int msgPush;
        public int createDate;
        public int fullTime;
    }
}
