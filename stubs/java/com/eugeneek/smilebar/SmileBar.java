// Stand-in for SmileBar (com.eugeneek.smilebar.SmileBar): a 1..5 rating bar of smiley faces. Sliding a finger
// over it reports onPendingRating, lifting it onFinalRating, an aborted gesture onCancelRating; tapping a
// face (or performClick() on face i) rates i + 1.
package com.eugeneek.smilebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SmileBar extends LinearLayout {
    private static final int MAX = 5;

    public interface OnRatingSliderChangeListener {
        void onPendingRating(int rating);

        void onFinalRating(int rating);

        void onCancelRating();
    }

    private OnRatingSliderChangeListener mListener;
    private int mRating;
    private int mShown;

    public SmileBar(Context context) {
        this(context, null);
    }

    public SmileBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs is passed only to the superclass, while the library reads its own XML attributes
     * (smile drawables, sizes, default rating) from it.
     */
    public SmileBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        int gap = size / 6;
        for (int i = 0; i < MAX; i++) {
            final int rating = i + 1;
            Face face = new Face(context, rating);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(gap, gap, gap, gap);
            face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(rating);
                    if (mListener != null) {
                        mListener.onPendingRating(rating);
                    }
                    setFinal(rating);
                }
            });
            addView(face, lp);
        }
    }

    public void setOnRatingSliderChangeListener(OnRatingSliderChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int rating = ratingAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (rating != mShown) {
                    show(rating);
                    if (mListener != null) {
                        mListener.onPendingRating(rating);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                setFinal(rating);
                return true;
            case MotionEvent.ACTION_CANCEL:
                show(mRating);
                if (mListener != null) {
                    mListener.onCancelRating();
                }
                return true;
            default:
                return true;
        }
    }

    private int ratingAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            if (x < getChildAt(i).getRight()) {
                return i + 1;
            }
        }
        return MAX;
    }

    private void setFinal(int rating) {
        mRating = rating;
        show(rating);
        if (mListener != null) {
            mListener.onFinalRating(rating);
        }
    }

    private void show(int rating) {
        mShown = rating;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < rating);
            getChildAt(i).invalidate();
        }
    }

    /** One face: the mouth goes from a frown (1) to a wide smile (5); faces up to the rating are coloured. */
    private static class Face extends View {
        private final int mMood;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        Face(Context context, int mood) {
            super(context);
            mMood = mood;
            setClickable(true);
            setContentDescription(String.valueOf(mood));
        }

        /**
         * Faces are painted here as circles with a curved mouth, whereas the library shows the
         * smile drawables it is given for each rating.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(isSelected() ? 0xFFFFC107 : 0xFFE0E0E0);
            canvas.drawCircle(w / 2f, h / 2f, r, mPaint);
            mPaint.setColor(0xFF5D4037);
            canvas.drawCircle(w / 2f - r / 2.6f, h / 2f - r / 4f, r / 9f, mPaint);
            canvas.drawCircle(w / 2f + r / 2.6f, h / 2f - r / 4f, r / 9f, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(r / 9f);
            float curve = (mMood - 3) / 2f * r / 2.5f;
            float top = h / 2f + r / 3f - Math.abs(curve) / 2f;
            mRect.set(w / 2f - r / 2f, top, w / 2f + r / 2f, top + Math.max(Math.abs(curve), 1f));
            if (curve > 0) {
                canvas.drawArc(mRect, 0, 180, false, mPaint);
            } else if (curve < 0) {
                canvas.drawArc(mRect, 180, 180, false, mPaint);
            } else {
                canvas.drawLine(mRect.left, mRect.centerY(), mRect.right, mRect.centerY(), mPaint);
            }
        }
    }
}
