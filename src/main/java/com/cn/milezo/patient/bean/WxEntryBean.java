/*
 * Serializable holder for an access-token reply: token, int expiry, refresh token, openid, scope
 * and unionid.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class WxEntryBean implements Serializable {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
