/*
 * A HorizontalScrollView that notifies one optional listener, with no arguments, whenever its
 * scroll position changes. Setting a listener replaces the previous one, and null stops
 * notifications.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class BrandShopCustomHorizontalScrollView extends HorizontalScrollView {
    OnScrollChangedListener scrollListener;

    public BrandShopCustomHorizontalScrollView(Context context) {
        super(context);
    }

    public BrandShopCustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandShopCustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view's own scroll handling finishes before the listener fires;
        // the offsets are not passed on.
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener != null) {
            scrollListener.onScrolled();
        }
    }


    interface OnScrollChangedListener {
        void onScrolled();
    }
}
