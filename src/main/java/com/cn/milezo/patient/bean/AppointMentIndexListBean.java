/*
 * Serializable page of appointments whose nested classes follow the response shape, holding the
 * doctor, its address and the patient as objects.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the appointment list. doctorId and subId come filled in as objects, not as ids.
 */
public class AppointMentIndexListBean implements Serializable {
    public List<Data> data;
    public int pageCount;

    public static class Data implements Serializable {
        public int type;
        /**
         * The doctor's address is read through doctorId.doctorAddress.address, two nested objects
         * deep.
         */
        public DoctorId doctorId;
        public int doctorSex;
        public SubId subId;
        public String createDate;
        public String serverDate;
        public String timeSlot;
        public String descriptions;
        public int appointmentStatus;
        public int payType;
        /**
         * price is a string, not a number, like the money values of the order beans.
         */
        public String price;
    }

    public static class DoctorId implements Serializable {
        public String picture;
        public String name;
        public DoctorAddress doctorAddress;
    }

    public static class DoctorAddress implements Serializable {
        public String address;
    }

    public static class SubId implements Serializable {
        public String mobile;
        public String name;
    }
}
