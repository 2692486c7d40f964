package com.cn.milezo.patient.value;

import org.joda.time.DateTime;

public class FormatUtils {

    /**
     * The date as the server takes it, "yyyy-MM-dd".
     */
    public static String returnYMD(DateTime dateTime) {
        // Joda formats in the DateTime's own zone, not the device's.
        return dateTime.toString("yyyy-MM-dd");
    }

    /**
     * The date for display, "yyyy年MM月dd日".
     */
    public static String returnYMD1(DateTime dateTime) {
        return dateTime.toString("yyyy年MM月dd日");
    }
}
