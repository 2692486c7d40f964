// Stand-in for the Udesk customer-service SDK (cn.udesk.UdeskSDKManager). There is no Udesk server here: the
// calls keep what they are given (keys, user info, push registration id) in fields a test can read, and
// opening chat, help centre or ticket form records the request and tells the user the service is offline.
package cn.udesk;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public volatile String domain;
    public volatile String appKey;
    public volatile String appId;
    public volatile String sdkToken;
    public final Map<String, String> userInfo = Collections.synchronizedMap(new HashMap<String, String>());
    public volatile String registerId;
    /** "chat", "help" or "form", in the order they were asked for. */
    public final List<String> entries = Collections.synchronizedList(new ArrayList<String>());

    private UdeskSDKManager() {
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    public void setUserInfo(Context context, String sdkToken, Map<String, String> info) {
        this.sdkToken = sdkToken;
        synchronized (userInfo) {
            userInfo.clear();
            if (info != null) {
                userInfo.putAll(info);
            }
        }
    }

    public void setRegisterId(Context context, String registerId) {
        this.registerId = registerId;
    }

    public void entryChat(Context context) {
        open(context, "chat");
    }

    public void toLanuchHelperAcitivty(Context context) {
        open(context, "help");
    }

    public void goToForm(Context context) {
        open(context, "form");
    }

    private void open(Context context, String entry) {
        entries.add(entry);
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
