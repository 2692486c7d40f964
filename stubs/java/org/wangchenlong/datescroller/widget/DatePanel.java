// Stand-in for DateScroller (org.wangchenlong.datescroller.widget): the year / month / day wheels shared by
// DateScrollerDialog and DateScrollerDialogByOrder, bounded by the min and max dates.
package org.wangchenlong.datescroller.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

class DatePanel {
    final LinearLayout root;
    final TextView cancel;
    final TextView confirm;
    private final NumberPicker year, month, day;
    private final Calendar min = Calendar.getInstance(), max = Calendar.getInstance(), start = Calendar.getInstance();

    DatePanel(Context context, String title, String cancelText, long minMillis, long maxMillis, long curMillis) {
        if (maxMillis < minMillis) {
            maxMillis = minMillis;
        }
        min.setTimeInMillis(minMillis);
        max.setTimeInMillis(maxMillis);
        start.setTimeInMillis(Math.max(minMillis, Math.min(maxMillis, curMillis)));

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancel = text(context, cancelText, 0xFF585858);
        TextView titleView = text(context, title == null ? "" : title, 0xFF333333);
        confirm = text(context, "确定", 0xFFE9463F);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(context, wheels, "年", "year");
        month = wheel(context, wheels, "月", "month");
        day = wheel(context, wheels, "日", "day");
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(max.get(Calendar.YEAR));
        year.setValue(start.get(Calendar.YEAR));
        updateRanges(start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges(month.getValue(), day.getValue());
            }
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
    }

    /** The chosen date (time of day of the starting value), kept within min and max. */
    long getMillis() {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year.getValue());
        c.set(Calendar.MONTH, month.getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        long millis = c.getTimeInMillis();
        return Math.max(min.getTimeInMillis(), Math.min(max.getTimeInMillis(), millis));
    }

    private void updateRanges(int wantedMonth, int wantedDay) {
        int y = year.getValue();
        int firstMonth = y == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = y == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        month.setMinValue(firstMonth);
        month.setMaxValue(lastMonth);
        month.setValue(Math.max(firstMonth, Math.min(lastMonth, wantedMonth)));

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, month.getValue() - 1, 1);
        int m = month.getValue();
        boolean minMonth = y == min.get(Calendar.YEAR) && m == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = y == max.get(Calendar.YEAR) && m == max.get(Calendar.MONTH) + 1;
        int firstDay = minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = maxMonth ? max.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(firstDay);
        day.setMaxValue(lastDay);
        day.setValue(Math.max(firstDay, Math.min(lastDay, wantedDay)));
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, String unit, String name) {
        NumberPicker picker = new NumberPicker(context);
        picker.setContentDescription(name);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(context);
        label.setText(unit);
        label.setTextColor(0xFF333333);
        label.setPadding(dp(context, 4), 0, dp(context, 12), 0);
        parent.addView(label);
        return picker;
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return view;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
