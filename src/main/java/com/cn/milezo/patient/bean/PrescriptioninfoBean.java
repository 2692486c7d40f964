/*
 * Bundles a prescription's detail view: an Info header with counts, types and price, the Customer
 * record, the case number, doctor and pharmacist signature pictures, and the list of medicine
 * items. The SerializedName annotation lets Gson map the JSON key case onto a legal field name.
 * All five nested types are non-static inner classes, so each holds a reference to its enclosing
 * PrescriptioninfoBean.
 */
package com.cn.milezo.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrescriptioninfoBean implements Serializable {

    public Info info;
    public Customer customer;
    /**
     * case is a Java keyword and cannot name a field, so the field is cases and this annotation
     * maps the JSON key onto it.
     */
    @SerializedName("case")
    public Case cases;
    public SignedPic signedPic;
    public List<Item> item;

    public class Info implements Serializable{

        public String _id;
        public String subId;
        public String number;
        public String created_at;
        public int dose_total;
        public int dose_total_each;
        public int m_type;
        public int deal_way;
        public String deal_reasons;
        public String deal_pharmacist;
        public String conclusion;
        public String usage;
        public int simple_total;
        public String appointment_number;
        public String doctorId;
        public String price;
        public int p_type;
        /**
         * Text labels that travel with the int codes p_type and m_type.
         */
        public String p_type_name;
        public String m_type_name;
    }

    public class Customer implements Serializable {

        public String _id;
        public String mobile;
        public String name;
        public String birthday;
        public String identity;
        public int sex;
        public int age;
        public String address;
        public int marriage;
        public int pregnant;
        public int diploma;
        public String ethnic;
        public String occupation;
        public String province;
        public String city;
        public String area;
        public String medicare;
        public String picture;
        public String openid;
        public int level;
        public int status;
        public int activation;
        public String updateDate;
        public int createDate;
        public int loginStatus;
        public int isRealName;
        public int integral;
        public int sign_in;
        /**
         * Nested one level deeper, so it references its Customer, which in turn references the
         * outer bean.
         */
        public RealNameResult realNameResult;
        public String token;
        public String password;

        public class RealNameResult implements Serializable {

            public String realName;
            public String cardNo;
        }
    }

    public class Case implements Serializable {
        /**
         * caseNumber : 1511508101-670581
         */

        public String caseNumber;
    }

    public class SignedPic implements Serializable {

        public String doctorSignedPic;
        public String pharmacistSignedPic;
    }

    public class Item implements Serializable {
        /**
         * _id : 5a23bf917b7e520b231597f9
         * medicineid : 500632
         * name : 苦参片(Ⅱ)
         * amount : 100 片
         * unit : 片
         * number : 3
         * annotation :
         */

        public String _id;
        public String medicineid;
        public String name;
        /**
         * amount is free text combining quantity and unit, while number is an int; in the sample
         * above they are separate values, 100 and 3.
         */
        public String amount;
        public String unit;
        public int number;
        public String annotation;
    }
}
