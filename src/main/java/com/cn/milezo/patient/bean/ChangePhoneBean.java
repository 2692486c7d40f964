package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * Answer to a phone number change; no field of it is read.
 */
public class ChangePhoneBean implements Serializable {
}
