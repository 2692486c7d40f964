package com.cn.milezo.doctor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.milezo.patient.R;

/**
 * A row of equally wide tabs. Each tab is an item_stick_tab view (text1, view_tab, iv_red); the
 * StickViewHelper draws every tab as not focused and then the selected one as focused, on each
 * change of selection. The first tab is selected when the helper is set.
 */
public class StickTabsView extends LinearLayout {
    private StickViewHelper helper;

    public StickTabsView(Context context) {
        super(context);
    }

    public StickTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the tabs with count new ones.
     */
    public void setCount(int count) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < count; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.item_stick_tab, this, false);
            // Width 0 with weight 1 shares the row evenly among the tabs.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Captured per tab so each click selects its own position.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentIndex(index);
                }
            });
            addView(tab, params);
        }
    }

    public void setStickViewHelper(StickViewHelper helper) {
        this.helper = helper;
        // Draws the first selection. With no tabs yet this does nothing, and setCount never
        // redraws, so tabs must exist before the helper is set.
        setCurrentIndex(0);
    }

    /**
     * Selects the tab at index and redraws all tabs; does nothing before a helper is set.
     */
    public void setCurrentIndex(int index) {
        // Out-of-range indices are ignored and the drawing stays as it was.
        if (helper == null || index < 0 || index >= getChildCount()) {
            return;
        }
        // Every tab is reset before the selected one is drawn, so the helper need not remember the
        // previous selection.
        for (int i = 0; i < getChildCount(); i++) {
            helper.drawNoFocus(getChildAt(i), i);
        }
        helper.onFocus(getChildAt(index), index);
    }

    public interface StickViewHelper {
        void drawNoFocus(View tab, int index);

        void onFocus(View tab, int index);
    }
}
