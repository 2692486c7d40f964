/*
 * Represents one doctor list entry that pairs a DoctorInfo summary with an Appointment record.
 * Both nested types are static, so each can be created without an outer DoctorListBean.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :医生列表条目
 */
    public class DoctorListBean implements Serializable{

        public DoctorInfo doctorInfo;
        public Appointment appointment;

        public static class Appointment implements Serializable {
            public String _id;
            public String parentId;
            public String subId;
            public String number;
            public int status;
            public String serverDate;
            public int type;
            /**
             * timeSlot is an int and timeSlotString is a separate text field, so nothing here
             * keeps the two in step.
             */
            public int  timeSlot;
            public String timeSlotString;
            public int problem;
            public int updateDate;
            /**
             * Appointment.price is a String, but DoctorInfo.price is an int, so comparing them
             * needs a conversion.
             */
            public String price;
            public String descriptions;
            /**
             * images is a List of Object, so each element's runtime type must be checked before it
             * is cast.
             */
            public List<Object> images;
            public int appointmentStatus;
            public int doctorSex;
            public int doctorLevel;
            public String doctorId;
            public int createDate;
            public int accept_status;

        }

        public static class DoctorInfo implements Serializable{
            public String _id;
            public String picture;
            public String name;
            public int type;
            public int verify;
            public String occupation;
            public int sex;
            public int price;
        }


}
