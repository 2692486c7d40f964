/*
 * Holds a push notification's title, id, alert text and extra payload string.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class MyJPushBean implements Serializable {
    public String title;
    public String id;
    public String extra;
    public String alert;

}
