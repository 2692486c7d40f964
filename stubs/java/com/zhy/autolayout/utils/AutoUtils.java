// Stand-in for AndroidAutoLayout (com.zhy.autolayout.utils.AutoUtils): scales a view's px sizes from the
// design size declared in the manifest (<meta-data android:name="design_width"/"design_height">) to the
// screen. Without that meta-data the design size is the screen size and nothing changes.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class AutoUtils {
    private static final Map<View, Boolean> sAutoDone = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());
    private static final Map<View, Boolean> sSizeDone = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    /** Scales width, height, padding, margins and text size of this view (once per view). */
    public static void auto(View view) {
        if (sAutoDone.put(view, Boolean.TRUE) != null) {
            return;
        }
        float[] f = factors(view.getContext());
        if (f == null) {
            return;
        }
        if (sSizeDone.put(view, Boolean.TRUE) == null) {
            scaleSize(view, f);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * f[0]), Math.round(view.getPaddingTop() * f[1]),
                Math.round(view.getPaddingRight() * f[0]), Math.round(view.getPaddingBottom() * f[1]));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            m.leftMargin = Math.round(m.leftMargin * f[0]);
            m.rightMargin = Math.round(m.rightMargin * f[0]);
            m.topMargin = Math.round(m.topMargin * f[1]);
            m.bottomMargin = Math.round(m.bottomMargin * f[1]);
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * f[1]);
        }
        view.requestLayout();
    }

    /** Scales only width and height of this view (once per view). */
    public static void autoSize(View view) {
        if (sAutoDone.containsKey(view) || sSizeDone.put(view, Boolean.TRUE) != null) {
            return;
        }
        float[] f = factors(view.getContext());
        if (f == null) {
            return;
        }
        scaleSize(view, f);
        view.requestLayout();
    }

    private static void scaleSize(View view, float[] f) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = Math.round(lp.width * f[0]);
        }
        if (lp.height > 0) {
            lp.height = Math.round(lp.height * f[1]);
        }
    }

    /** {width factor, height factor}, or null when the manifest declares no design size. */
    private static float[] factors(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null || meta.getInt("design_width") <= 0 || meta.getInt("design_height") <= 0) {
                return null;
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return new float[]{dm.widthPixels / (float) meta.getInt("design_width"),
                    dm.heightPixels / (float) meta.getInt("design_height")};
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
