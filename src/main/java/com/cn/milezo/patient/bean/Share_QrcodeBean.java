package com.cn.milezo.patient.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

/**
 * Carries only the id of the sharing user.
 */
public class Share_QrcodeBean implements Serializable {
    public String from_userid;

    /**
     * The bean a scanned text holds, or null when the text is empty or not such JSON.
     */
    public static Share_QrcodeBean parse(String text) {
        try {
            return new Gson().fromJson(text, Share_QrcodeBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
