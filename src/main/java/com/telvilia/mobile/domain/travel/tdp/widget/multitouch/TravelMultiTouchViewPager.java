/*
 * Lets this image pager swipe between pages only when the current zoomable image allows it. It
 * overrides the base pager's swipe-state hook and asks the detail-image adapter for its current
 * view.
 */
package com.telvilia.mobile.domain.travel.tdp.widget.multitouch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.commonui.widget.image.TouchImageView;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailImageViewPagerAdapter;

public class TravelMultiTouchViewPager extends MultiTouchViewPager {

    public TravelMultiTouchViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateSwipeState() {
        final PagerAdapter adapter = getAdapter();

        if (adapter instanceof TravelDetailImageViewPagerAdapter) {
            final TouchImageView touchImageView = ((TravelDetailImageViewPagerAdapter) adapter).getCurrentView();

            // With no current view, swiping stays on. Any other adapter type leaves the swipe
            // state unchanged.
            setAllowSwiping(touchImageView == null || touchImageView.isSwipeAllowed());
        }
    }
}
