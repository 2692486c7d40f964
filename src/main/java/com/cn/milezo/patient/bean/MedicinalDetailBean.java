/*
 * Carries one prescription record: ids, int type and status codes, prices and postage as text,
 * dates, the prescribing doctor, the patient it is for, and a list of medicine items. DoctorId and
 * SubId are non-static inner classes, so each instance keeps a hidden reference to an enclosing
 * MedicinalDetailBean, which Java serialization writes along with it. PrescriptionItem is static
 * and carries no such reference.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class MedicinalDetailBean implements Serializable {
    public String _id;
    public String parentId;
    public int p_type;
    public int m_type;
    public String conclusion;
    public String appointment_number;
    public String number;
    public String usage;
    public int dose_total;
    public int simple_total;
    public int prescription_status;
    public int status;
    public int deal_way;
    public int payType;
    public int created_at;
    public int updated_at;
    public String price;
    public String presentPrice;
    public String postage;
    public String annotation;
    public String serverDate;
    public String timeSlot;
    public DoctorId doctorId;
    public SubId subId;
    /**
     * Stays null until assigned, so readers must check it before iterating.
     */
    public List<PrescriptionItem> prescriptionItem;
    public int special_shop;

    public static class PrescriptionItem implements Serializable {
        public String _id;
        public String name;
        public String number;
        public String unit;
    }

    public class SubId implements Serializable {
        public String _id;
        public String name;
        public String mobile;
        public String identity;
        public int sex;
        public int age;
        public String birthday;
        public int pregnant;
        public int marriage;
    }

    public class DoctorId implements Serializable {
        public String _id;
        public String name;
        public String picture;
        public int verify;
        public int occupation;
    }
}
