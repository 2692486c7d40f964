/*
 * Wraps a single data list of strings, which stays null until assigned.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class PrescriptionvisitBean implements Serializable {
    public List<String> data;
}
