/*
 * Holds occupation and department option lists that share one Occupation type with index, name,
 * price and a selection flag.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :职业科室
 */
public class DoctorSettingBean implements Serializable{

    public List<Occupation> occupation;
    public List<Occupation> department;
    public class Occupation implements Serializable{
        public int index;
        public String name;
        public int price;
        /**
         * isSelect starts as false on each new item.
         */
        public boolean isSelect;

    }
}
