package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * Result of the daily sign-in: the points earned and the text shown with them.
 */
public class AddAttendanceBean implements Serializable {
    /**
     * The points arrive as a string. Parse them before any arithmetic.
     */
    public String integral;
    public String cueWords;
}
