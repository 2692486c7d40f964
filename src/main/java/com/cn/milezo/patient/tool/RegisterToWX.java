package com.cn.milezo.patient.tool;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jaltafen.utils.log.D;

/**
 * WeChat sign-in and sharing through the WeChat OpenSDK. regToWx must run first. Answers to
 * sign-in come back to wxapi.WXEntryActivity. Where the WeChat app is not installed the SDK sends
 * nothing: sign-in says so and a share returns false.
 */
public class RegisterToWX {
    /**
     * Null until regToWx runs. Every other method here dereferences it.
     */
    private static IWXAPI api;

    public static void regToWx(Context context) {
        // Uses the application context, so this static field holds no activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), ConstantsData.APP_ID, true);
        api.registerApp(ConstantsData.APP_ID);
    }

    /**
     * Asks WeChat to sign the user in.
     */
    public static void sendReq() {
        if (!api.isWXAppInstalled()) {
            D.show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged in the sign-in answer.
        req.state = "milezo_patient";
        api.sendReq(req);
    }

    /**
     * Whether the installed WeChat can share to Moments.
     */
    public static boolean isSupportWX() {
        // Compares the installed WeChat's API level with the first level that supports Moments.
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * Shares a web page; scene 0 to a chat, 1 to Moments. The thumbnail is scaled down to fit
     * WeChat's 32 KB limit. Returns whether WeChat took the request.
     */
    public static boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Always scaled to 120x120, whatever the aspect ratio, which keeps it under the limit.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each send's transaction distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, including invalid ones, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
