/*
 * Groups text settings by section: appointment form, doctor contact, door appointment, doctor list
 * filters, caring person and index, plus an identity list, service phone and background. Each
 * section is a non-static inner class holding only strings or string lists. Describes,
 * Door_describes and Expert_describes nest one level further as title and content pairs.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *功能描述：   首页获取的数据 <br/>
 */
public class SystemText implements Serializable {

    public Appointment appointment;
    public Customer_doctor customer_doctor;
    public Create_door_appointment create_door_appointment;
    public Doctor_list doctor_list;
    public Caring_person caring_person;
    public Index index;
    public List<String> identity_on_off;
    public String service_telephone;
    public String background;

    public class Appointment implements Serializable{

        public String input;
        public String object;
        public String server_time;
        public String describes;
        /**
         * A string list that stays null until assigned; check it before iterating.
         */
        public List<String> appointment_name;
    }

    public class Customer_doctor implements Serializable{
        public String server_time;
        public String appointment_btn;
    }

    public class Create_door_appointment implements Serializable{

        public String object;
        public String title;
        public Describes describes;

        public class Describes implements Serializable{

            public String title;
            public String content;
        }
    }

    public class Doctor_list implements Serializable{

        /**
         * input and input_index are separate strings; the class does not tie one to the other.
         */
        public String input;
        public String input_index;
        public String department;
        public String level;
        public String address;

    }

    public class Caring_person implements Serializable{

        public String title;
    }

    public class Index implements Serializable{

        public String guide;
        public Door_describes door_describes;
        public Expert_describes expert_describes;
        /**
         * Also a string list that is null until assigned.
         */
        public List<String> category_name;

        public class Door_describes implements Serializable{

            public String title;
            public String content;
        }

        public class Expert_describes implements Serializable{

            public String title;
            public String content;
        }
    }
}
