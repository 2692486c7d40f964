/*
 * Holds the evaluation data for one doctor: a Doctor summary, Servicefall groups, and parallel
 * lists for attitude, inquiry, level and smile.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :医生评价
 */
public class DoctorEvaluateBean implements Serializable{

    public List<Servicefall> servicefall;
    public Doctor doctor;
    public List<String> attitude;
    public List<String> inquiry;
    /**
     * level and smile are lists of Double, while attitude and inquiry are lists of String.
     */
    public List<Double> level;
    public List<Double> smile;
    public class Doctor implements Serializable{
        public String doctorId;
        public String name;
        public String picture;
        public String hospital;
        public String serverDate;
        public String type;
        public String occupation;
        public int sex;
    }
    /**
     * Each Servicefall puts a list of string values under a name and an int key.
     */
    public class Servicefall implements Serializable{
        public List<String> value;
        public String name;
        public int key;
    }


}
