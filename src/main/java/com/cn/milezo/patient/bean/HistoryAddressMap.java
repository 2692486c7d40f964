/*
 * Wraps a list of address name strings in one Serializable object.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryAddressMap implements Serializable {
    public List<String> addressname;
}
