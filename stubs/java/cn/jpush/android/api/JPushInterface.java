// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface). There is no push service here:
// the calls keep what they are given (alias, tags, init, debug mode) in static fields a test can read, and
// no device is ever registered (getRegistrationID is "" unless a test sets registrationId).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static volatile boolean initialized;
    public static volatile boolean debugMode;
    public static volatile String registrationId = "";
    public static volatile String alias;
    public static final Set<String> tags = Collections.synchronizedSet(new LinkedHashSet<String>());
    /** Sequence number of the last alias/tag call. */
    public static volatile int lastSequence;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * Takes effect at once and sends no result callback; JPush works asynchronously and reports
     * each result, with its sequence, to a JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }

    public static void getAlias(Context context, int sequence) {
        lastSequence = sequence;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        lastSequence = sequence;
        synchronized (tags) {
            tags.clear();
            if (newTags != null) {
                tags.addAll(newTags);
            }
        }
    }

    public static void addTags(Context context, int sequence, Set<String> newTags) {
        lastSequence = sequence;
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public static void deleteTags(Context context, int sequence, Set<String> oldTags) {
        lastSequence = sequence;
        if (oldTags != null) {
            tags.removeAll(oldTags);
        }
    }

    public static void cleanTags(Context context, int sequence) {
        lastSequence = sequence;
        tags.clear();
    }

    public static void getAllTags(Context context, int sequence) {
        lastSequence = sequence;
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        lastSequence = sequence;
    }
}
