/*
 * A ScrollView whose height is capped by a maxHeight dimension read from its XML attributes, and
 * which passes every scroll change to one optional listener. The cap is read once at construction
 * and applied on each measure pass.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.telvilia.mobile.commonui.R;

public class ReviewScrollView extends ScrollView {
    /**
     * Pixel cap from the MaxHeightScrollView maxHeight attribute; it stays 0 when attrs is null or
     * the attribute is absent.
     */
    private int maxHeight;

    public ReviewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded, so the view takes at most maxHeight pixels
        // whatever mode the parent asked for.
        int heightMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The listener is told before the superclass handles the change.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, oldX, oldY);
        }
        super.onScrollChanged(x, y, oldX, oldY);
    }

    private OnScrollViewListener scrollViewListener;

    public interface OnScrollViewListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    public void setScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
