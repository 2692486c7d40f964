/*
 * Serializable favourite-doctor record with public fields; price is held as an int while score is
 * a string.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * One favourite doctor.
 */
public class CollectionBeanList implements Serializable {
    public String _id;
    public String name;
    public int sex;
    public String picture;
    public String occupation;
    public String score;
    public int appointmentNumber;
    public String department;
    public String hospital;
    public int price;
    public int type;
    public int appointmentStatus;
}
