package org.jaltafen.utils.log;

import android.util.Log;

/**
 * Debug log with one fixed tag.
 */
public class L {

    public static void d(String msg) {
        // Every message goes under the tag "L", so filter logcat by that tag.
        Log.d("L", msg);
    }
}
