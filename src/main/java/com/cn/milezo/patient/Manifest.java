package com.cn.milezo.patient;

public final class Manifest {
    /**
     * Permission name built at compile time, with the value
     * com.cn.milezo.patient.permission.JPUSH_MESSAGE.
     */
    public static final class permission {
        public static final java.lang.String
                JPUSH_MESSAGE
                = "com.cn.milezo.patient" +
                ".permission" +
                ".JPUSH_MESSAGE";
    }
}
