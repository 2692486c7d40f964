package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 * Result of opening a red packet. Fields shown as null in the sample may be null.
 */
public class RedPacketOpen implements Serializable {

    /**
     * code : 0
     * title : 分享你的红包领取人吧，邀请好友可直接领取
     * logo : null
     * shareTitle : null
     * shareContent : 你爱的人正给你发红包
     */

    public int code;
    public String title;
    public String logo;
    public String shareTitle;
    public String shareUrl;
    public String shareContent;
}
