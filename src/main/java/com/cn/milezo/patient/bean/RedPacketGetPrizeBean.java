/*
 * Holds a red packet claim result with amounts and share fields.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class RedPacketGetPrizeBean implements Serializable {

    public int code;//0 正常； 1 待付款； 2 已结束 3 已领取
    public String title;
    /**
     * A boxed Double, so it may be null; unboxing null throws.
     */
    public Double prize_amount_real;//领取金额
    public String prize_amount;//金额
    public String activity_name;//标题
    public String logo;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String prizeId;
}
