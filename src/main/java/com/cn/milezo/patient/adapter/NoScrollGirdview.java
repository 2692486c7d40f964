package com.cn.milezo.patient.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures to the height of all its rows, for use inside a scrolling parent.
 */
public class NoScrollGirdview extends GridView {

    public NoScrollGirdview(Context context) {
        super(context);
    }

    public NoScrollGirdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGirdview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a measure spec can hold lets the grid take the height of
        // all rows instead of scrolling. The mode uses the top two bits, hence >> 2.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
