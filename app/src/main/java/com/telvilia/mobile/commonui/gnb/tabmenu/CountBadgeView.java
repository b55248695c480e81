/*
 * Shows a numeric badge as a TextView: setCount stores the number, hides the view for zero or
 * less, and otherwise shows it capped at maxCount with a trailing "+". maxCount is read once at
 * construction from the CountBadgeView styleable attribute, defaulting to 99.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;

public class CountBadgeView extends TextView {
    private int maxCount;
    private int count;

    public CountBadgeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    private void readAttributes(final AttributeSet attrs, final int defStyleAttr) {
        // The TypedArray is recycled right after maxCount is read, so nothing may read from it
        // past that point.
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CountBadgeView, defStyleAttr, 0);
        maxCount = attributes.getInt(R.styleable.CountBadgeView_maxCount, 99);
        attributes.recycle();
    }

    public int getCount() {
        return count;
    }

    public void setCount(final int count) {
        this.count = count;

        // For zero or negative counts only visibility changes and the old text stays; getCount
        // still returns the stored value.
        if (count <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // With maxCount 99, a count of 150 shows "99+" while 99 shows "99".
            setText(this.count > maxCount ? String.valueOf(maxCount) + "+" : String.valueOf(count));
        }
    }

    public CountBadgeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed on so a theme style can also supply maxCount.
        readAttributes(attrs, defStyleAttr);
    }
}
