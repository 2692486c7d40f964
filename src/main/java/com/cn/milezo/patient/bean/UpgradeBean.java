/*
 * Holds a version entry with download urls, content and a text forced flag.
 */
package com.cn.milezo.patient.bean;

public class UpgradeBean {
    public String _id;
    public int type;
    public String versions;
    public String downurls;
    public String content;
    public String forced;
    public int status;
    public int updated_at;
    public int created_at;

}
