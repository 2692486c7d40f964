/*
 * Pairs a display name with an int key code.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class ProblemBean implements Serializable {
    public String name;
    public int key;
}
