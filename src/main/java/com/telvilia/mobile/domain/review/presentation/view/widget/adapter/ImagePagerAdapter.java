/*
 * Supplies ViewPager pages, each showing one image URL from a private list filled by the
 * constructor. instantiateItem creates a fresh FIT_XY ImageView, starts the load, adds the view to
 * the container and returns the view itself as the page key. Because of that, isViewFromObject
 * compares view and key directly, and destroyItem removes the key as a view.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List images = new ArrayList();

    public ImagePagerAdapter(List imageList) {
        images.addAll(imageList);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only keys that are Views are removed; any other object is ignored.
        if(object instanceof View){
            container.removeView((View)object);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageView = createImageView(container.getContext());
        ImageLoader.newRequester().load((String) images.get(position)).into((ImageView)imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ObjectUtils.equals(view, object);
    }

    private ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setAdjustViewBounds(true);

        return view;
    }
}
