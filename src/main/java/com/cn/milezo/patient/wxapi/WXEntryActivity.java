/*
 * WeChat starts this activity with its answer in the intent, and onCreate and onNewIntent both
 * hand that intent to the SDK, which calls back onResp. A successful sign-in answer carries a code
 * that is posted to WeChat for a token answer. Its openid is saved before the event is emitted, so
 * receivers can read it from DataShare. Each path through onResp resets close and finishes, so the
 * next sign-in logs in unless close is set again.
 */
package com.cn.milezo.patient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cn.milezo.patient.bean.WxEntryBean;
import com.cn.milezo.patient.tool.ConstantsData;
import com.lorsalix.apollo.core.Apollo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * 微信回调: a sign-in answer is exchanged for the openid, stored under "OPENID", then "login_weixin"
 * is sent, or "bind_weixin" when close was set (binding from the account settings). Share answers
 * only close the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set by Activity_AccountSettings before it asks WeChat: the answer binds instead of logging in.
     */
    public static boolean close = false;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without registering, only to parse the intents WeChat delivers here.
        api = WXAPIFactory.createWXAPI(this, ConstantsData.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the answer just delivered when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful sign-in answer goes on to the token request; cancelled or denied
        // sign-ins and every share answer take the else branch and just close.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AsHttp.create().url("https://api.weixin.qq.com/sns/oauth2/access_token")
                    .parms("appid", ConstantsData.APP_ID)
                    .parms("secret", ConstantsData.APP_Secret)
                    .parms("code", ((SendAuth.Resp) resp).code)
                    .parms("grant_type", "authorization_code")
                    .subscribe(new SuchObsever<WxEntryBean>() {
                        @Override
                        public void accept(WxEntryBean bean) throws Exception {
                            DataShare.put(ConstantsData.OPEN_ID, bean.openid);
                            // close is read when the answer arrives, not when the request was
                            // made.
                            Apollo.emit(close ? "bind_weixin" : "login_weixin");
                            // Reset after the emit, so a later sign-in from the login screen logs
                            // in rather than binds.
                            close = false;
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure no event is emitted; the error text is shown, and close
                            // is reset just as on success.
                            D.show("" + e.getMessage());
                            close = false;
                            finish();
                        }
                    });
        } else {
            close = false;
            finish();
        }
    }
}
