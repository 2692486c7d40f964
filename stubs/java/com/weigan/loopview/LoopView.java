// Stand-in for LoopView (com.weigan.loopview.LoopView): a wheel picker of strings. Dragging scrolls the wheel,
// releasing snaps it to the nearest row, tapping a row above or below the centre brings it to the centre;
// each time it settles the listener gets the 0-based index of the centre row. Starts at index 0.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mItemHeight;
    private final int mTouchSlop;
    private OnItemSelectedListener mListener;
    private boolean mLoop = true;
    private float mOffset;
    private float mDownY, mLastY;
    private boolean mDragging;
    private VelocityTracker mVelocity;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFD5D5D5);
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        mItemHeight = textSize * 2.4f;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNotLoop() {
        mLoop = false;
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        invalidate();
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float maxOffset() {
        return Math.max(0, (mItems.size() - 1) * mItemHeight);
    }

    private int centreIndex() {
        int n = mItems.size();
        if (n == 0) {
            return -1;
        }
        int i = Math.round(mOffset / mItemHeight);
        return mLoop ? ((i % n) + n) % n : Math.max(0, Math.min(n - 1, i));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (mItemHeight * 4) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mItems.size();
        float centreY = getHeight() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centreY - half, getWidth(), centreY - half, mLinePaint);
        canvas.drawLine(0, centreY + half, getWidth(), centreY + half, mLinePaint);
        if (n == 0) {
            return;
        }
        int first = (int) Math.floor((mOffset - centreY) / mItemHeight) - 1;
        int last = (int) Math.ceil((mOffset + centreY) / mItemHeight) + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = first; i <= last; i++) {
            if (!mLoop && (i < 0 || i >= n)) {
                continue;
            }
            String text = mItems.get(((i % n) + n) % n);
            float y = centreY + i * mItemHeight - mOffset;
            float distance = Math.abs(y - centreY) / mItemHeight;
            mTextPaint.setColor(distance < 0.5f ? 0xFF313131 : 0xFFAFAFAF);
            mTextPaint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance / (VISIBLE_ITEMS / 2f + 1))));
            canvas.drawText(text, getWidth() / 2f, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollBy(mLastY - event.getY());
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocity.computeCurrentVelocity(1000);
                    scrollBy(-mVelocity.getYVelocity() * 0.15f);
                } else {
                    // a tap: bring the tapped row to the centre
                    scrollBy(Math.round((event.getY() - getHeight() / 2f) / mItemHeight) * mItemHeight);
                }
                settle();
                recycleVelocity();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    private void scrollBy(float dy) {
        mOffset += dy;
        if (!mLoop) {
            mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        }
        invalidate();
    }

    private void settle() {
        mOffset = Math.round(mOffset / mItemHeight) * mItemHeight;
        if (!mLoop) {
            mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        }
        invalidate();
        if (mListener != null) {
            mListener.onItemSelected(centreIndex());
        }
    }

    private void recycleVelocity() {
        if (mVelocity != null) {
            mVelocity.recycle();
            mVelocity = null;
        }
    }
}
