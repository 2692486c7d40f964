/*
 * Holds an account record with identity, contact and address fields, the picture path, status
 * flags, int dates and an int integral.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class UpImageHeadBean implements Serializable {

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
    public int createDate;
    public int loginStatus;
    public int isRealName;
    /**
     * Declared int here, while RegisterUserBean keeps integral as a String, so copying between
     * them needs a conversion.
     */
    public int integral;
}
