// Stand-in for DateScroller (org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder, the app's fork): the
// order-list date filter. Like DateScrollerDialog, but confirm calls onDateSetByOrder(this, millis), the
// cancel button (labelled by setCancelStringId, e.g. "清空") calls OnCancelListener.OnClickCancel(this), and
// any other dismissal (tap outside, back) calls OnWhiteCancle.OnCancelWhite(this).
package org.wangchenlong.datescroller.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnCancelListener;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;
import org.wangchenlong.datescroller.widget.listener.OnWhiteCancle;

public class DateScrollerDialogByOrder extends DialogFragment {
    private Type mType = Type.YEAR_MONTH_DAY;
    private String mTitle = "";
    private String mCancelText = "取消";
    private long mMin, mMax = Long.MAX_VALUE / 2, mCur = System.currentTimeMillis();
    private OnDateSetListener mCallback;
    private OnCancelListener mCancelCallback;
    private OnWhiteCancle mWhiteCancelCallback;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePanel panel = new DatePanel(getActivity(), mTitle, mCancelText, mMin, mMax, mCur);
        panel.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCancelCallback != null) {
                    mCancelCallback.OnClickCancel(DateScrollerDialogByOrder.this);
                }
            }
        });
        panel.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long millis = panel.getMillis();
                dismiss();
                if (mCallback != null) {
                    mCallback.onDateSetByOrder(DateScrollerDialogByOrder.this, millis);
                }
            }
        });
        return DateScrollerDialog.bottomDialog(this, panel);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mWhiteCancelCallback != null) {
            mWhiteCancelCallback.OnCancelWhite(this);
        }
    }

    public static class Builder {
        private final DateScrollerDialogByOrder dialog = new DateScrollerDialogByOrder();

        public Builder() {
        }

        /**
         * As in DateScrollerDialog, the type is stored but never read: this stub always shows
         * year, month and day wheels, whereas in DateScroller the type chooses which wheels
         * appear.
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

        public Builder setCancelCallback(OnCancelListener callback) {
            dialog.mCancelCallback = callback;
            return this;
        }

        public Builder setWhiteCancelCallback(OnWhiteCancle callback) {
            dialog.mWhiteCancelCallback = callback;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.mCancelText = text;
            return this;
        }

        public DateScrollerDialogByOrder build() {
            return dialog;
        }
    }
}
