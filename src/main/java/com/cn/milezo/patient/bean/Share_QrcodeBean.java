package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * Carries only the id of the sharing user.
 */
public class Share_QrcodeBean implements Serializable {
    public String from_userid;
}
