// Stand-in for AndroidTagView (co.lujun.androidtagview.TagView, early 1.0.x API): one rounded tag label that
// reports clicks and long clicks to an OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Extends TextView with a fixed GradientDrawable background and colours, whereas the library's
 * TagView extends View and draws its background, border and text itself.
 */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);
    }

    private OnTagClickListener mListener;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF666666);
        int h = dp(12), v = dp(5);
        setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF2F2F2);
        bg.setStroke(dp(1), 0xFFE0E0E0);
        bg.setCornerRadius(dp(15));
        setBackgroundDrawable(bg);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTagClick(getPosition(), getText().toString());
                }
            }
        });
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onTagLongClick(getPosition(), getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    private int getPosition() {
        return getParent() instanceof TagContainerLayout
                ? ((TagContainerLayout) getParent()).indexOfChild(this) : -1;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
