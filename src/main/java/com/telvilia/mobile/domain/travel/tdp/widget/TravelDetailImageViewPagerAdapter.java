/*
 * Pages a list of image strings in a ViewPager. Each page is a new TravelTouchImageView on a black
 * background with a default placeholder drawable. The page view itself serves as the page key, and
 * setPrimaryItem records the page currently shown so callers can reach it through getCurrentView.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.commonui.widget.image.TouchImageView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.adapter.TravelTouchImageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.List;

public class TravelDetailImageViewPagerAdapter extends PagerAdapter {
    private List<String> images;
    private int backgroundColor;
    private TravelTouchImageView currentView;

    public TravelDetailImageViewPagerAdapter(final List<String> imageList) {
        images = ListUtil.nullToEmpty(imageList);
        // Holds a resource id applied with setBackgroundResource, not a color value.
        backgroundColor = android.R.color.black;
    }

    /**
     * Null until the pager has called setPrimaryItem; after that, the page last made primary.
     */
    public TouchImageView getCurrentView() {
        return currentView;
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        if (object instanceof TravelTouchImageView) {
            currentView = (TravelTouchImageView) object;
        }
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return CollectionUtil.size(images);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Makes a new view per call, so pages are not reused; destroyItem removes them from the
        // container.
        TravelTouchImageView touchImageView = new TravelTouchImageView(container.getContext());
        touchImageView.setForceDelegateTouchEventToParent(true);
        touchImageView.setBackgroundResource(backgroundColor);
        touchImageView.setImageWithPlaceholder(images.get(position), R.drawable.ic_travel_default_image);

        container.addView(touchImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Returned as its own key, which isViewFromObject matches by equality.
        return touchImageView;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return ObjectUtils.equals(view, object);
    }
}
