/*
 * Pages a list of image sources in a ViewPager, building a new DetailProductImageView for each
 * page with the current background and that page's description, and adding it full-size to the
 * container. The view itself is returned as the page key, so destroyItem removes it directly and
 * isViewFromObject compares by equality. setPrimaryItem records the current page so callers can
 * reach it through getPrimaryItem.
 */
package com.telvilia.mobile.commonui.widget.image;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {
    private List<Object> items;
    private List<String> descriptions;
    private DetailProductImageView primaryItem;
    private int backgroundRes;

    public ImageViewPagerAdapter(List<Object> items) {
        this(items, null);
    }

    public ImageViewPagerAdapter(List<Object> items, List<String> descriptions) {
        // With null items the constructor returns here, leaving items null, so getCount reports 0,
        // and backgroundRes stays 0.
        if (items == null) {
            return;
        }
        // Copying means later changes to the caller's list don't change the page count.
        this.items = new ArrayList<>(items);
        // Descriptions are kept only when their count matches the items, so
        // descriptions.get(position) stays in range; otherwise every page gets a null description.
        if (CollectionUtil.isNotEmpty(descriptions) && descriptions.size() == items.size()) {
            this.descriptions = descriptions;
        }
        backgroundRes = R.color.white_ff_ffffff;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DetailProductImageView imageView = new DetailProductImageView(container.getContext());
        imageView.setForceDelegateTouchEventToParent(true);
        imageView.setBackgroundResource(backgroundRes);

        String description = null;
        if (descriptions != null) {
            description = descriptions.get(position);
        }
        imageView.loadImage(items.get(position), description);
        container.addView(imageView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ObjectUtils.equals(view, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof DetailProductImageView) {
            primaryItem = (DetailProductImageView) object;
        }
    }

    public DetailProductImageView getPrimaryItem() {
        return primaryItem;
    }

}
