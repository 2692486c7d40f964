// Stand-in for the Udesk customer-service SDK (cn.udesk.PreferenceHelper): writes a string to a
// SharedPreferences file.
package cn.udesk;

import android.content.Context;

public class PreferenceHelper {
    public static void write(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
