/*
 * Holds a patient account record: identity and contact fields, address parts, password, openid,
 * status flags, a source string and int dates.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class RegisterUserBean implements Serializable {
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
    public String password;
    public int status;
    public int activation;
    public int updateDate;

    public String source;
    public int createDate;
    public int loginStatus;
    public int isRealName;
    /**
     * A String here, whereas UpImageHeadBean and the Customer in PrescriptioninfoBean declare
     * integral as int, so copying between them needs conversion.
     */
    public String integral;
    public int sign_in;

}
