package com.cn.milezo.patient.tool;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cn.milezo.patient.R;

/**
 * The floating red-packet entry: a small image over the activity's content at its right edge;
 * a tap goes to the given listener.
 */
public class FloatingLayer extends ImageView {

    public FloatingLayer(Activity activity, View.OnClickListener listener) {
        super(activity);
        setImageResource(R.drawable.icon_float_red);
        setOnClickListener(listener);
        // Goes over the existing content. Each construction adds one more view, so build it only
        // once per activity.
        activity.addContentView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }
}
