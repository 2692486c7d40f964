/*
 * Serializable data holder. Info has a tracking number, phone, carrier name and code, and an int
 * status. Logistics has a lookup result with a success flag, a state and a list of Traces, each a
 * time and a station.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class WuliuBean implements Serializable {

    public Info info;
    public Logistics logistics;



    /**
     * Info is a non-static inner class, so each instance needs an enclosing WuliuBean. Serializing
     * an Info also writes that outer object, and the same holds for Logistics and Traces.
     */
    public class Info implements Serializable{

        public String logistics_number;
        public String phone;
        public String logistics_company_code;
        public String logistics_company;
        public int status;

    }

    public class Logistics  implements Serializable{

        public String EBusinessID;
        public String LogisticCode;
        public boolean Success;
        public String ShipperCode;
        public String State;
        public List<com.cn.milezo.patient.bean.WuliuBean.Logistics.Traces> Traces;

        public class Traces  implements Serializable{

            public String AcceptTime;
            public String AcceptStation;


        }

    }
}
