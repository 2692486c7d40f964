package com.cn.milezo.patient.pay.alipay;

import android.app.Activity;
import android.view.View;

import org.jaltafen.utils.log.D;

/**
 * Alipay sign-in for cashing out a red packet. On success it would store the Alipay user id under
 * "alipay_user_id" and emit "login_alipay". The Alipay SDK is not served in this build, so the
 * sign-in cannot happen: it says so and stores and emits nothing.
 */
public class AlipayLogin {

    /**
     * Both arguments are ignored. Every call only shows the unavailable message.
     */
    public void authV2(View v, Activity activity) {
        D.show("支付宝授权服务不可用");
    }
}
