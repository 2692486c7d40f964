/*
 * Describes a prescription as public fields. The doctor is in DoctorId and the patient in SubId,
 * and a list of PrescriptionItem entries gives each name, unit and int quantity.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :处方
 */
public class HealthyPrescriptionBean implements Serializable{

    public DoctorId doctorId;
    public SubId subId;
    public String _id;
    public String parentId;
    public String number;
    public int status;
    public String price;
    public String serverDate;
    /**
     * created_at and updated_at are ints here, whereas DrugsInfoBean keeps the same keys as
     * Strings, so the two beans are not interchangeable.
     */
    public int created_at;
    public int updated_at;
    public int dose_total;
    public int simple_total;
    public int m_type;
    public int p_type;
    public String appointment_number;
    public int special_shop;
    public int payType;
    public int deal_way;
    public int prescription_status;
    public String annotation;
    public String conclusion;
    public String usage;
    public String timeSlot;
    public String postage;
    public String presentPrice;
    public List<PrescriptionItem> prescriptionItem;


    /**
     * DoctorId and SubId reuse names found in DrugsInfoBean, but they are separate types, and
     * SubId here has fewer fields.
     */
    public class DoctorId implements Serializable{

        public String picture;
        public String name;
        public int verify;
        public String _id;
        public int occupation;
    }

    public class SubId implements Serializable{

        public String birthday;
        public String name;
        public int age;
        public String identity;
        public String mobile;
        public int pregnant;
        public int marriage;
        public int sex;
        public String _id;
    }


    public class PrescriptionItem implements Serializable{

        public String unit;
        public int number;
        public String name;
        public String _id;
    }
}
