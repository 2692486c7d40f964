package umeng;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's Umeng account hook: tells analytics who is signed in.
 */
public class UMengSdkTools {

    public static void userLogin(String userId) {
        // Umeng attributes later events to this id.
        MobclickAgent.onProfileSignIn(userId);
    }
}
