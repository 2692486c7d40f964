/*
 * Holds a single int code shared by the health info and logout responses.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 *说明 :健康史信息和退出登陆bean
 */
public class Healthy_InfoAndCancel implements Serializable{

    public int code;
}
