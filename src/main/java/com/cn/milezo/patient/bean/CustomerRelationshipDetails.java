package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * A patient (family member) with the visit address. _id is the patient's id.
 */
public class CustomerRelationshipDetails implements Serializable {
    /**
     * _id is the patient's id, not the account's.
     */
    public String _id;
    public String name;
    public String mobile;
    public String birthday;
    public String identity;
    public int sex;
    public int marriage;
    public int pregnant;
    /**
     * isRealName, sex, marriage and pregnant are int codes.
     */
    public int isRealName;
    public String picture;
    public String province;
    public String city;
    public String area;
    public String address;
    /**
     * houseNumber is kept apart from the street address.
     */
    public String houseNumber;
}
