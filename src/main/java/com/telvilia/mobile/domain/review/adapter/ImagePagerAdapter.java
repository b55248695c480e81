/*
 * ViewPager adapter with one page per image URL. Each page is a new ImageView, created and filled
 * by ImageLoader when the pager asks for it and removed when the pager destroys it.
 */
package com.telvilia.mobile.domain.review.adapter;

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

    /**
     * Copied from the constructor argument; the page count comes from this copy.
     */
    private List<String> imageUrls = new ArrayList<>();

    public ImagePagerAdapter(List<String> imageUrls) {
        this.imageUrls.addAll(imageUrls);
    }

    private ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to the view bounds and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);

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
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = createImageView(container.getContext());
        ImageLoader.getInstance().load(imageUrls.get(position)).into(imageView);
        container.addView(imageView);

        // The key returned to the pager is the view itself, which is why isViewFromObject only has
        // to compare the two.
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ObjectUtils.equals(view, object);
    }
}
