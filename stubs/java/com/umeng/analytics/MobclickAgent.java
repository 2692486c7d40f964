// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent). There is no Umeng server here: the
// events and the signed-in profile are kept in static fields a test can read.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    /** Event ids in the order they were counted. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /** The signed-in user id (onProfileSignIn), or null. */
    public static volatile String profileId;

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }
}
