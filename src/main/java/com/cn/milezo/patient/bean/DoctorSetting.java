/*
 * Lists the occupation and department choices, each an indexed name, and occupations also carry an
 * int price. The outer class does not implement Serializable, although both of its inner classes
 * do.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Describe 医生设置
 */

public class DoctorSetting {

    public List<Occupation> occupation;
    public List<Department> department;

    // 科室
    public class Department implements Serializable{
        public int index;
        public String name;


    }



    // 职业
    public class Occupation implements Serializable{
        public int index;
        public String name;
        public int price;
    }
}
