/*
 * Holds bookable days and hourly slots grouped into am, pm and night lists of TimeItem.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * days is one comma-separated string; splitting the sample 2,3,4,5,6 on commas yields five
 * entries.
 */
public class TimeslotByCustomerBean implements Serializable {

    /**
     * days : 2,3,4,5,6
     * timeSlot : {"am":[{"index":1,"start_time":"08:00","end_time":"09:00","disabled":false},{"index":2,"start_time":"09:00","end_time":"10:00","disabled":false},{"index":3,"start_time":"10:00","end_time":"11:00","disabled":false},{"index":4,"start_time":"11:00","end_time":"12:00","disabled":false}],"pm":[{"index":5,"start_time":"14:00","end_time":"15:00","disabled":false},{"index":6,"start_time":"15:00","end_time":"16:00","disabled":false},{"index":7,"start_time":"16:00","end_time":"17:00","disabled":false},{"index":8,"start_time":"17:00","end_time":"18:00","disabled":false},{"index":9,"start_time":"18:00","end_time":"19:00","disabled":true},{"index":10,"start_time":"19:00","end_time":"20:00","disabled":false},{"index":11,"start_time":"20:00","end_time":"21:00","disabled":false},{"index":12,"start_time":"21:00","end_time":"22:00","disabled":false}],"night":[]}
     */

    public String days;
    /**
     * In the sample am holds indices 1 to 4 and pm 5 to 12, so index numbering runs across lists
     * rather than restarting; night arrives as an empty list, not null.
     */
    public TimeSlot timeSlot;

    public class TimeSlot implements Serializable{
        public List<TimeItem> am;
        public List<TimeItem> pm;
        public List<TimeItem> night;
    }

    public class TimeItem implements Serializable{
        /**
         * index : 1
         * start_time : 08:00
         * end_time : 09:00
         * disabled : false
         */
        public int index;
        public String start_time;
        public String end_time;
        /**
         * In the sample only index 9 has this set to true.
         */
        public boolean disabled;
    }

}
