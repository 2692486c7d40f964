/*
 * Carries the full profile of one doctor as public fields. It includes a nested DoctorAddress
 * record and an int collection field.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class DoctorViewBean implements Serializable {

    public String _id;
    public String name;
    public int sex;
    public String account;
    public String password;
    public String hospital;
    public String department;
    public String occupation;
    public String mobile;
    public String motto; //个人签名
    public String certNumber;
    public String birthday;
    public String picture;
    public String identity;
    public String signedPicture;
    public int online;
    public String number;
    public String score;
    public String describes;
    public int loginStatus;
    public int price;
    public int appointmentStatus;
    public int appointmentNumber;
    public int verify;
    /**
     * province, city and area are ints here, while DoctorAddress keeps the same three fields as
     * Strings, so the two sets cannot be compared directly.
     */
    public int province;
    public int city;
    public int area;
    public String token;
    public String code;
    public String feat;
    public int updateDate;
    public int status;
    public int msgPush;
    public int createDate;
    public int fullTime;
    public String picture_back;
    public DoctorAddress doctorAddress;
    public int collection;
    public int type;


    /**
     * DoctorAddress is static, so it can be built without a DoctorViewBean. Its is_default field
     * is an int, not a boolean.
     */
    public static class DoctorAddress implements Serializable {
        public String _id;
        public String doctorid;
        public String province;
        public String city;
        public String area;
        public String address;
        public int is_default;

    }
}
