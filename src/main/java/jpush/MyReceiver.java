/*
 * Receives JPush SDK broadcasts, writes their extras to the log, and turns notification taps into
 * screen navigation. onReceive first logs every extra through printBundle. On Android 8.0 and
 * later, a received notification is rebuilt on an app channel, and tapping it sends a broadcast
 * that comes back here as an opened action. An opened action starts MainActivity; when a
 * RegisterUserBean can be read from DataShare, openBundle then parses the EXTRA JSON with Gson and
 * opens a detail screen chosen by its confirm, type and prescription status fields. Other actions
 * are only logged.
 */
package jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.cn.milezo.patient.Activity_ConfirmOrderDrugs;
import com.cn.milezo.patient.Activity_Drug_Details;
import com.cn.milezo.patient.Activity_Drugs_Problem_Details;
import com.cn.milezo.patient.Activity_Healthy_Case_Details;
import com.cn.milezo.patient.Activity_Message_System;
import com.cn.milezo.patient.Activity_Order_Details;
import com.cn.milezo.patient.MainActivity;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.bean.JPushExtrasBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.jaltafen.utils.share.DataShare;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "jpush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any Exception thrown in either branch, such as from a missing extras bundle or a failed
        // activity start, is caught at the end and logged once, so it does not propagate out of
        // the receiver.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before any branch, so the EXTRA JSON is parsed for the log even
            // when openBundle parses it again later.
            Log.i(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle, context));
            // On Android 8.0 and later an arriving notification is posted again on the app's own
            // channel; every other action, the opened one too, goes to the branches below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && "cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.i(TAG, "8.0处理了");
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // 通知的id
                int id = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                // The package name serves as the channel id, so every rebuilt notification lands
                // on one app channel.
                String channelId = context.getPackageName();

                // 用户可以看到的通知渠道的名字.
                String channelName = "消息通知";

                // 重要性
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Creating the channel on every broadcast is allowed: for an id that already
                // exists, Android keeps the importance and the other settings already in place.
                NotificationChannel mNotificationChannel = new NotificationChannel(channelId, channelName, importance);
                // 配置通知渠道的属性
                mNotificationChannel.setLightColor(R.color.red);
                // 设置通知出现时的震动（如果 android 设备支持的话）
                mNotificationChannel.enableVibration(true);
                mNotificationChannel.setShowBadge(true);
                // The durations are in milliseconds and alternate between off and on, starting
                // with a 100 ms wait before the first vibration.
                mNotificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                //最后在notification manager中创建该通知渠道
                manager.createNotificationChannel(mNotificationChannel);

                // The channel id passed here lets the notification appear on 8.0 and later, where
                // a notification without a channel is not shown.
                NotificationCompat.Builder builder=new NotificationCompat.Builder(context, channelId);
                Intent notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The ALERT text becomes the body and NOTIFICATION_CONTENT_TITLE becomes the
                // title; each is null when the push did not carry it.
                String notifactionTitle = bundle.getString("cn.jpush.android.ALERT");
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String content = bundle.getString("cn.jpush.android.EXTRA");
                // A tap goes back to this receiver instead of straight to an activity. The
                // broadcast carries NOTIFICATION_OPENED and the original extras, so it reaches the
                // opened branch below and navigates the same way as a tap on a notification the
                // SDK built.
                Intent intent2 = new Intent(context, MyReceiver.class);
                intent2.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
                intent2.putExtras(bundle);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
//使用Notification的Bulider构建出Notification 对象
               builder .setContentTitle(title)
                        .setContentText(notifactionTitle)//设置通知的内容
                        .setWhen(System.currentTimeMillis())//设置通知发生的时间
                        .setSmallIcon(R.mipmap.ic_launcher)//设置通知小ICON
                        .setDefaults(Notification.DEFAULT_ALL)
// 设置默认的三色灯与振动器
                        .setContentIntent(pendingIntent);
                Notification notification = builder.build();

                // FLAG_AUTO_CANCEL removes the notification from the shade once it is tapped.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                if (manager != null) {
                    manager.notify(id, notification);
                    if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                        Intent i = new Intent(context, MainActivity.class);

                        i.putExtras(bundle);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
                            openBundle(bundle,context);
                        }
                    }

                }

            } else {

                // Each broadcast action is only logged, except NOTIFICATION_OPENED, which navigates.
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    // The registration id is only logged; this receiver does not store it.
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    Log.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    // Custom messages are only logged; this receiver shows nothing for them.
                    Log.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    Log.i(TAG, "[MyReceiver] 接收到推送下来的通知");
                    // Below Android 8.0, a received notification is only logged here, and this
                    // receiver posts nothing.
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    Log.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    // MainActivity starts first with CLEAR_TOP, so screens above an existing
                    // instance are removed, and the detail screen from openBundle then opens on
                    // top of it. NEW_TASK is required because a receiver's context is not an
                    // Activity.
                    Log.i(TAG, "[MyReceiver] 用户点击打开了通知");
                    //打开自定义的Activity
                    Intent i = new Intent(context, MainActivity.class);


                    i.putExtras(bundle);

                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                    // Detail navigation happens only when a RegisterUserBean can be read back from
                    // DataShare; otherwise the tap ends at MainActivity.
                    if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
                        openBundle(bundle,context);
                    }
                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    Log.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    // A missing CONNECTION_CHANGE extra reads as false.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    Log.i(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                } else {
                    Log.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
                }
            }
        } catch (Exception e) {

            Log.e(TAG, "极光推送出错:" + e.getMessage());
        }
    }

    //用来跳到对应详情的
    private static String openBundle(Bundle bundle, Context context) {
        // Walks the keys the same way printBundle does and builds the same listing, but here the
        // EXTRA key also drives navigation.
        Log.i("jpush:-~11~->","print");
        StringBuilder sb = new StringBuilder();
        JPushExtrasBean mJPushExtrasBean=new JPushExtrasBean();
        Log.i("jpush:-~>>value>>~->", bundle.toString());
        // Keys are unique within a Bundle, so EXTRA is met at most once and at most one detail
        // screen opens per call.
        for (String key : bundle.keySet()) {
            // A failure while reading a value for the log is ignored, and the key is still handled
            // by the checks below.
            try{
            Log.i("jpush:-~>>key>>~->", key);
            Log.i("jpush:-~>>value>>~->", bundle.get(key) + "");
            }catch (Exception e){

            }
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An absent or empty EXTRA skips the key without navigating, so the tap ends at
                // MainActivity.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }


                // A failure anywhere in this block, such as malformed JSON or a missing extras or
                // extend object, is caught below; no screen opens and the loop moves on to the
                // next key.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Each top-level JSON key becomes one listing line, and optString turns nested
                    // objects into their JSON text. For example, an EXTRA of {"a":"x","b":2} adds
                    // "[a - x]" and "[b - 2]".
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                        Log.i("jpush:~key~>","key:" + key);
                        Log.i("jpush:~value>","value: [" +  myKey + " - " + json.optString(myKey) + "]");
                    }
                    String jsonStr=bundle.getString("cn.jpush.android.EXTRA");
                    // Gson maps the same string onto JPushExtrasBean, whose extras object supplies
                    // confirm, type, number, message_id and an extend object with number, _id and
                    // prescription_status.
                    JPushExtrasBean extrasBean=  new Gson().fromJson(jsonStr,JPushExtrasBean.class);
                    Log.i(TAG,"jsonStr:" + jsonStr);
                    Log.i(TAG,"jsonObj:" + json);
                    Log.i(TAG,"跳到详情" + extrasBean.extras.confirm);
                    // A confirm of "1" takes priority over type: the health case screen opens with
                    // extend.number, isCancel false and type "1", and type is not looked at.
                    if ("1".equals(extrasBean.extras.confirm)) {
                        Intent intent = new Intent(context, Activity_Healthy_Case_Details.class);
                        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("number", extrasBean.extras.extend.number);
                        intent.putExtra("isCancel", false);
                        intent.putExtra("type", "1");
                        context.startActivity(intent);
                        Log.i(TAG,"跳到详情");
                    }else{
                        Log.i("小c", "type:" + extrasBean.extras.type);
                        // type selects the screen; any value other than 1, 2 or 3 opens nothing.
                        switch (extrasBean.extras.type) {
                            case 1:
                                // Order details take the number straight from extras, not from
                                // extend, along with isFuzhen false.
                                Intent intent = new Intent(context, Activity_Order_Details.class);
                                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("number", extrasBean.extras.number);
                                intent.putExtra("isFuzhen", false);
                                context.startActivity(intent);
                                break;

                            case 2:
                                // For type 2, prescription_status chooses the screen. Status 0
                                // opens order confirmation with extend.number under the key id,
                                // and status 8 opens problem details with extend.number. Any other
                                // status, for example 5, opens Activity_Drug_Details with
                                // extend._id under the key number.
                                if (extrasBean.extras.extend.prescription_status == 0) {
                                    Intent i2 = new Intent(context, Activity_ConfirmOrderDrugs.class);
                                    i2.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i2.putExtra("id", extrasBean.extras.extend.number);
                                    context.startActivity(i2);
                                } else if (extrasBean.extras.extend.prescription_status == 8) {
                                    //用药有问题
                                    Intent i2 = new Intent(context, Activity_Drugs_Problem_Details.class);
                                    i2.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i2.putExtra("number", extrasBean.extras.extend.number);
                                    context.startActivity(i2);
                                } else {
                                    Intent i2 = new Intent(context, Activity_Drug_Details.class);
                                    i2.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i2.putExtra("number", extrasBean.extras.extend._id);
                                    context.startActivity(i2);
                                }
                                break;
                            case 3:
                                 Intent i2 = new Intent(context, Activity_Message_System.class);
                                 i2.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);

                                // The system message screen receives message_id under the key id.
                                i2.putExtra("id", extrasBean.extras.message_id);
                                Log.i("小c","1message_id"+extrasBean.extras.message_id);

                                context.startActivity(i2);
                                break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "Get message extra JSON error!"+e);
                }

            } else {
                // Other keys are read as strings, so a value of another type comes back null and
                // is appended as the text null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();

    }

    /**
     * Builds the listing of all extras that onReceive writes to the log. NOTIFICATION_ID is read
     * as an int, CONNECTION_CHANGE as a boolean and EXTRA as JSON expanded key by key, the same as
     * in openBundle, but no screen is opened.
     */
    private static String printBundle(Bundle bundle,Context context) {
        Log.i("jpush:-~11~->","print");
        StringBuilder sb = new StringBuilder();
        JPushExtrasBean mJPushExtrasBean=new JPushExtrasBean();
        Log.i("jpush:-~>>value>>~->", bundle.toString());
        for (String key : bundle.keySet()) {
            try{
            Log.i("jpush:-~>>key>>~->", key);
            Log.i("jpush:-~>>value>>~->", bundle.get(key) + "");
            }catch (Exception e){

            }
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds no line at all.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }


                // If new JSONObject fails, nothing is added for EXTRA. If the Gson step fails, the
                // per-key lines already appended stay in the listing, and the loop goes on.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                        Log.i("jpush:~key~>","key:" + key);
                        Log.i("jpush:~value>","value: [" +  myKey + " - " + json.optString(myKey) + "]");
                    }
                    String jsonStr=bundle.getString("cn.jpush.android.EXTRA");
                    JPushExtrasBean extrasBean=  new Gson().fromJson(jsonStr,JPushExtrasBean.class);
                    Log.i(TAG,"jsonStr:" + jsonStr);
                    Log.i(TAG,"jsonObj:" + json);
                    "1".equals(extrasBean.extras.confirm);

                } catch (Exception e) {Log.i(TAG, "Get message extra JSON error!");continue;}

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // An empty Bundle yields an empty string, so the onReceive log line ends right after
        // "extras: ".
        return sb.toString();
    }

}
