/*
 * Holds a red packet payment response: share display fields, a result code and status, the
 * record's ids, the amount as text, an error message and int timestamps.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class RedPacketPayMentBean implements Serializable {

    public String logo;
    public String title;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public int code;
    public String result;
    public int status;
    public String _id;
    public String prize_amount;
    public String red_packet_id;
    public String user_id;
    public String customerid;
    public String biz_no;
    public String error_msg;
    public String repeat_trigger_flag;
    public int created_at;
    public int updated_at;
}
