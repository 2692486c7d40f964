package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * Today's sign-in state: attendance 0 means not signed yet. unconfirmedCase is the id of a medical
 * record still waiting for the patient's confirmation, or empty.
 */
public class CheckAttendanceBean implements Serializable {
    public String unconfirmedCase;
    /**
     * Any value other than 0 means signed in today.
     */
    public int attendance;
}
