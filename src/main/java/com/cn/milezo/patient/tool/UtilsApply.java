/*
 * Stateless static helpers used across the app. They format money, compare dotted version strings,
 * convert between "yyyy-MM-dd HH:mm" text and unix seconds, and check whether packages are
 * installed. They also find the Activity behind a wrapped context and show the customer-service
 * call dialog from the settings stored in DataShare.
 */
package com.cn.milezo.patient.tool;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.TelDialog;
import com.cn.milezo.patient.helper.Md5;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jaltafen.utils.share.DataShare;

public class UtilsApply {

    /**
     * MD5 of a password, as lower-case hex.
     */
    public static String md5(String s) {
        return Md5.encode(s);
    }

    /**
     * Money with two decimals, rounded half up: "12" gives "12.00", "3.456" gives "3.46". Empty or
     * non-numeric text gives "0.00".
     */
    public static String convertNum(String s) {
        try {
            // BigDecimal parses the decimal text exactly, so no float rounding creeps in. A null
            // input throws inside the try and also gives "0.00". toPlainString keeps exponent
            // forms out, so "1E+3" gives "1000.00".
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Asks whether to call customer service, with the number the home page settings gave. Without
     * a known number nothing is shown.
     */
    public static void createTelPhone(View v) {
        // Reads the settings object stored in DataShare, and the dialog uses the view's own
        // context. When nothing is stored, it returns silently.
        SystemText systemText = DataShare.getSerializableObject(SystemText.class);
        if (systemText == null || TextUtils.isEmpty(systemText.service_telephone)) {
            return;
        }
        new TelDialog(v.getContext(), systemText.service_telephone).show();
    }

    /**
     * The activity behind a context that may be wrapped (a dialog or view context).
     */
    public static Activity scanForActivity(Context context) {
        // Unwraps one wrapper per pass. An application context ends on a base that is not a
        // ContextWrapper, so it gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Compares dotted versions part by part: 1 if v1 is newer, -1 if v2 is newer, 0 if equal.
     * Missing or non-numeric parts count as 0, so "1.2" equals "1.2.0".
     */
    public static int compareVersion(String v1, String v2) {
        // The split is on a literal dot, and the parts are compared as numbers, not as text. For
        // example, "1.10" against "1.9" compares 10 with 9 and returns 1. A null argument throws.
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? versionPart(a[i]) : 0;
            int y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int versionPart(String s) {
        try {
            // A part such as "2-beta" is not an integer and counts as 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether the Tencent app store (YingYongBao) is installed.
     */
    public static boolean isMobile_spExist(Context context) {
        return isInstalled(context, "com.tencent.android.qqdownloader");
    }

    /**
     * Whether the package manager knows an installed app of this package name.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details, because only whether the lookup throws
            // matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The picked pickup day and time ("yyyy-MM-dd HH:mm", anything after the minutes such as the
     * end of a "09:00-12:00" range is ignored) as unix seconds. Text in another form gives "".
     */
    public static String getTime(String time) {
        // Parsing with a ParsePosition returns null instead of throwing, and it stops after the
        // minutes. So a text such as "yyyy-MM-dd 09:00-12:00" parses only up to "09:00". The
        // format uses the device's default time zone and is lenient, so an out-of-range field
        // rolls over instead of failing.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time.trim(), new ParsePosition(0));
        return date == null ? "" : String.valueOf(date.getTime() / 1000);
    }

    /**
     * Unix seconds to "yyyy-MM-dd HH:mm".
     */
    public static String stampToDate(String s) {
        // Seconds are turned into milliseconds for Date, so "60" is one minute past the epoch in
        // the device zone. Non-numeric text throws NumberFormatException, which is not caught
        // here.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(s.trim()) * 1000));
    }

    /**
     * Unix seconds to "yyyy-MM-dd".
     */
    public static String stampToDate1(String s) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(s.trim()) * 1000));
    }
}
