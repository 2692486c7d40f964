/*
 * Holds string key constants, mostly single lowercase words, used as names under which one
 * component stores a value and another reads it back. A value can be read back only under the
 * identical key string.
 */
package com.cn.milezo.patient.value;

public class DataIntentType {

    /**
     * 传入消息详情
     */
    public static final String PUT_DATA = "data";

    public static final String PUT_TITLE = "title";

    /**
     * 文档URL
     */
    public static final String PUT_URL = "url";
    
    public static final String PUT_SEX = "sex";

    public static final String PUT_NAME = "name";         // 客户的名字
    public static final String PUT_NUMBER = "number";     // 客户的电话
    public static final String PUT_TYPE = "type";         // 客户的类型
    public static final String PUT_ID = "id";             // 客户的id
    public static final String PUT_ONLY_READ = "onlyread";     // 能否编辑
    public static final String PUT_CONTENT = "content";     // 消息编辑页面传过来的参数
    public static final String PUT_SOURCE = "source";     // 是来自哪里的activity

    public static final String PUT_MODE = "mode";

    public static final String PUT_CODE = "code";      // 返回码

    public static final String PUT_INDEX = "index";
    /**
     * PUT_OBJECT and PUT_OBJECTS differ only by the trailing s, so a single item and a list can
     * travel side by side without clashing.
     */
    public static final String PUT_OBJECT = "object";
    public static final String PUT_OBJECTS = "objects";


    public static final String PUT_TIME = "time";      // 返回时间

    public static final String PUT_BROADCAST = "broadcast";

}
