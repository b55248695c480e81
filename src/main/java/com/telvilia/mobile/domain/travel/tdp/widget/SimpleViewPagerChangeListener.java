/*
 * Abstract page-change listener with empty scroll callbacks, so a subclass has to implement only
 * onPageSelected.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import androidx.viewpager.widget.ViewPager;

public abstract class SimpleViewPagerChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
