/*
 * Paints a drawable in the view's top-right corner after the text. A touch-down near that corner
 * calls clickListener when both the listener and the drawable are set.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawableClickTextView extends AppCompatTextView {

    @Nullable
    private View.OnClickListener clickListener;

    @Nullable
    private Drawable drawable;

    @NonNull
    private final Point sizePoint = new Point();

    public DrawableClickTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableClickTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (drawable == null) {
            return;
        }

        // Size is read on each draw, so the drawable follows the view's current width after layout
        // changes.
        sizePoint.set(getWidth(), getHeight());
        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();
        // The right edge sits at the right padding and the top 8 px below the top padding; width
        // and height are the drawable's intrinsic size.
        drawable.setBounds(sizePoint.x - getPaddingRight() - drawableWidth, getPaddingTop() + 8, sizePoint.x - getPaddingRight(), getPaddingTop() + drawableHeight + 8);
        setCompoundDrawables(null, null, drawable, null);
        drawable.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            // X test: the raw screen X must be at or beyond getRight() minus the drawable width
            // and twice the right padding. Y test: the touch's height below the view's top on
            // screen must be at most the drawable height plus twice the top padding plus 7.
            if (clickListener != null && drawable != null && event.getRawX() >= (getRight() - drawable.getBounds().width() - (getPaddingRight() * 2))
                    && (event.getRawY() - location[1]) <= drawable.getBounds().height() + (getPaddingTop() * 2) + 7) {

                clickListener.onClick(this);
            }
        }
        // super.onTouchEvent is never called and every event is reported as handled, so TextView's
        // own touch handling does not run.
        return true;
    }
}
