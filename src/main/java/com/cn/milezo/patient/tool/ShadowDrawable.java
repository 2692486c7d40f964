/*
 * Draws a view background whose shadow comes from a Paint shadow layer. setBounds shrinks the
 * drawing rect so the blurred, shifted shadow stays inside the bounds. draw then paints the same
 * shape twice: first with the transparent shadow paint, so only its shadow shows, then with the
 * background paint on top. The static setShadowDrawable builds one and installs it on a view.
 * setBounds must run before draw, because draw reads the rect that setBounds builds.
 */
package com.cn.milezo.patient.tool;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * A background with a drop shadow: a rounded rectangle (SHAPE_ROUND) or a circle (SHAPE_CIRCLE)
 * filled with bgColor, inset by the shadow radius and offsets so the shadow fits around it.
 */
public class ShadowDrawable extends Drawable {
    /**
     * Shape codes; any value other than SHAPE_ROUND falls into the circle branch of draw.
     */
    public final static int SHAPE_ROUND = 1;
    public final static int SHAPE_CIRCLE = 2;

    private Paint mShadowPaint;
    private Paint mBgPaint;
    private int mShape;
    private int mShapeRadius;
    private int mShadowRadius;
    private int mOffsetX;
    private int mOffsetY;
    private RectF mRect;

    /**
     * Instances come only from setShadowDrawable. The shadow paint's own colour is fully
     * transparent, so its fill adds nothing and only the shadow layer, blurred by shadowRadius and
     * shifted by offsetX/offsetY, is seen.
     */
    private ShadowDrawable(int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShape = shape;
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setColor(0x00000000);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(bgColor);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Worked example: bounds 0,0,100,100 with shadow radius 10, offsetX 0 and offsetY 4 give a
        // rect of 10,6 to 90,86. The shadow then reaches from 6+4-10=0 at the top to 86+4+10=100
        // at the bottom, exactly filling the bounds.
        mRect = new RectF(left + mShadowRadius - mOffsetX, top + mShadowRadius - mOffsetY,
                right - mShadowRadius - mOffsetX, bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mShape == SHAPE_ROUND) {
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
        } else {
            // Half the shorter side, centred in the rect, so a non-square rect gives a circle that
            // leaves space on its longer sides.
            float r = Math.min(mRect.width(), mRect.height()) / 2;
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), r, mShadowPaint);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), r, mBgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the shadow paint; the background fill keeps
        // bgColor as it is.
        mShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the shadow around the shape is partly see-through.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Sets the shadowed background on view; the view draws in software, which shadow layers need.
     */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(shape, bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }
}
