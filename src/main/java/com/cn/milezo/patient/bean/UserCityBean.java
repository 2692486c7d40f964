/*
 * Pairs an int id with a place name, as in the sample.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class UserCityBean implements Serializable {


    /**
     * id : 154
     * name : 天竺农场
     */

    public int id;
    public String name;
}
