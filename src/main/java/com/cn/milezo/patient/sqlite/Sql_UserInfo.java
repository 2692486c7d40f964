/*
 * Stores one user's profile as public fields under an @Id int key, with no methods, so callers
 * read and write the fields directly. It is Serializable. It keeps the int id and a separate
 * String _id, and stores createDate and updateDate as ints but birthday as a String.
 */
package com.cn.milezo.patient.sqlite;

import java.io.Serializable;

import org.kymjs.aframe.database.annotate.Id;

public class Sql_UserInfo implements Serializable {
    @Id
    public int id;
    public String mobile;
    public String name;
    public int sex;
    public int age;
    public int createDate;
    public String password;
    public int status;
    public int updateDate;
    public String _id;
    public String identity;
    public String openid;
    public String picture;
    public String occupation;
    public int loginStatus;
    public int activation;

    public String birthday;

    public String province;
    public String area;
    public String address;
    public String medicare;
    public int marriage;
    public String city;
    public int diploma;
    public String ethnic;
    public int pregnant;
    public int isRealName;
    public int integral;
}
