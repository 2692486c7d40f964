/*
 * Wraps a list of city name strings in one Serializable object.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryName implements Serializable {
    public List<String> cityname;
}
