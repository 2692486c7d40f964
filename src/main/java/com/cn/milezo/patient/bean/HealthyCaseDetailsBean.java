/*
 * Holds one case's details: the Case record, a server date, the Customer record and a signed
 * picture string. Gson's SerializedName maps the JSON key case onto case_data, because case is a
 * reserved word in Java and cannot be used as a field name.
 */
package com.cn.milezo.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :病例详情bean
 */
public class HealthyCaseDetailsBean implements Serializable{

    @SerializedName("case")
    public Case case_data;
    public String serverDate;
    public Customer customer;
    public String signedPicture;

    public class Case implements Serializable{

        public String present_illness;
        /**
         * medical_history, first_conclusion and first_analyse are typed Object, so Gson fills each
         * with a String, Double, Boolean, List or Map according to the JSON value. Callers must
         * check the type before casting.
         */
        public Object medical_history;
        public String begin_time;
        public String end_time;
        public String corporeity;
        public String doctore_advice;
        public String auxiliary;
        public String treatment_measure;
        public String conclusion;
        public String cure_fitting;
        public String diagnose_massage;
        /**
         * confirm, read and status are int codes, while created_at is a String and updated_at is
         * an int.
         */
        public int confirm;
        public int read;
        public String _id;
        public String doctorid;
        public String customerid;
        public String case_number;
        public String created_at;
        public Object first_conclusion;
        public Object first_analyse;
        public int status;
        public String number;
        public int updated_at;
        public String describe;
        public String parent_id;
        public List<String> llqf_look;
        public List<String> llqf_question;

    }

    /**
     * Customer's isRealName is an int, and the verified name and card number are held in the
     * nested RealNameResult.
     */
    public class Customer implements Serializable{

        public int diploma;
        public String ethnic;
        public int integral;
        public int status;
        public int activation;
        public int updateDate;
        public int createDate;
        public String _id;
        public String name;
        public int sex;
        public String password;
        public String address;
        public String mobile;
        public String picture;
        public String identity;
        public String medicare;
        public String openid;
        public String occupation;
        public String birthday;
        public int loginStatus;
        public int pregnant;
        public int marriage;
        public String city;
        public String province;
        public int age;
        public int isRealName;
        public RealNameResult realNameResult;
        public String area;

        /**
         * RealNameResult is an inner class of an inner class, so building one by hand needs a
         * Customer instance first.
         */
        public class RealNameResult implements Serializable{

            public String realName;
            public String cardNo;
        }
    }

}
