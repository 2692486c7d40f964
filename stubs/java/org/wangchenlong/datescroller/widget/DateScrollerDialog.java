// Stand-in for DateScroller (org.wangchenlong.datescroller.widget.DateScrollerDialog, the app's fork): a bottom
// dialog fragment with year / month / day wheels between min and max, starting at cur. Confirm calls
// OnDateSetListener.onDateSet(this, millis) and closes; cancel only closes.
package org.wangchenlong.datescroller.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;

public class DateScrollerDialog extends DialogFragment {
    private Type mType = Type.YEAR_MONTH_DAY;
    private String mTitle = "";
    private long mMin, mMax = Long.MAX_VALUE / 2, mCur = System.currentTimeMillis();
    private OnDateSetListener mCallback;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePanel panel = new DatePanel(getActivity(), mTitle, "取消", mMin, mMax, mCur);
        panel.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        panel.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long millis = panel.getMillis();
                if (mCallback != null) {
                    mCallback.onDateSet(DateScrollerDialog.this, millis);
                }
                dismiss();
            }
        });
        return bottomDialog(this, panel);
    }

    static Dialog bottomDialog(DialogFragment fragment, DatePanel panel) {
        Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel.root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    public static class Builder {
        private final DateScrollerDialog dialog = new DateScrollerDialog();

        public Builder() {
        }

        /**
         * The type is stored here but never read: this stub always shows year, month and day
         * wheels, whereas in DateScroller the type chooses which wheels the dialog shows.
         */
        public Builder setType(Type type) {
            dialog.mType = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.mTitle = title;
            return this;
        }

        public Builder setMinMilliseconds(long millis) {
            dialog.mMin = millis;
            return this;
        }

        public Builder setMaxMilliseconds(long millis) {
            dialog.mMax = millis;
            return this;
        }

        public Builder setCurMilliseconds(long millis) {
            dialog.mCur = millis;
            return this;
        }

        public Builder setCallback(OnDateSetListener callback) {
            dialog.mCallback = callback;
            return this;
        }

        public DateScrollerDialog build() {
            return dialog;
        }
    }
}
