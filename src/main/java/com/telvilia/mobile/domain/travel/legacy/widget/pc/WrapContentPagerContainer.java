/*
 * Pager container whose only change from PagerContainer is the pager it creates: a
 * WrapContentViewPager built with the container's context. That pager takes the height of its
 * tallest measured child instead of the height the layout offers.
 */
package com.telvilia.mobile.domain.travel.legacy.widget.pc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.commonui.widget.viewpager.PagerContainer;

public class WrapContentPagerContainer extends PagerContainer {

    public WrapContentPagerContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentPagerContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewPager createViewPager() {
        return new WrapContentViewPager(getContext());
    }
}
