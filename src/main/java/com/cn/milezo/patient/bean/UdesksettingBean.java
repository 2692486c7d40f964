/*
 * Holds app id, key, secret and host strings; not Serializable.
 */
package com.cn.milezo.patient.bean;

public class UdesksettingBean {


    public String APPID;
    public String HostDomain;
    public String HostUrlHttp;
    public String Secret;
    public String APPKey;
}
