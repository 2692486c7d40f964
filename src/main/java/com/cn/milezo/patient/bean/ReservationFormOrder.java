/*
 * Holds one reservation order: int dates, time slot and status codes, doctorSex and doctorLevel
 * codes, price as text, a problem code, and the doctor, patient and parent ids.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class ReservationFormOrder implements Serializable {
    public  int updateDate;
    public  int createDate;
    public  int timeSlot;
    public  int status;
    public  int doctorSex;
    public  int doctorLevel;
    public  int type;
    public int accept_status;
    public int appointmentStatus;
    public String price;
    public String _id;
    public String doctorId;
    public String subId;
    public String parentId;
    public String descriptions;
    public String serverDate;
    public  int problem;//疾病类型、严重程度、科室等等
    public String number;


}
