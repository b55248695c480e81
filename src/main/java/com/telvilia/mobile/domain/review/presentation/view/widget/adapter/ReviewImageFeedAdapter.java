/*
 * Supplies ViewPager pages from a copy of the given media list, building a new
 * ReviewGalleryMediaView in image mode for each page. instantiateItem adds that view to the
 * container and returns the view itself as the page key. That is why isViewFromObject compares the
 * two directly and destroyItem removes that same view. setPrimaryItem keeps the view of the page
 * currently shown in mediaView.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewGalleryMediaView;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageFeedAdapter extends PagerAdapter {
    private Context context;
    private List mediaList;
    private ReviewGalleryMediaView mediaView;
    private ReviewGalleryMediaView.OnGalleryMediaClickListener galleryMediaClickListener;

    /**
     * The list is copied, so later changes to the caller's list do not change the pages; a null
     * list throws NullPointerException.
     */
    public ReviewImageFeedAdapter(Context context, List mediaList) {
        this.context = context;
        this.mediaList = new ArrayList(mediaList);
    }

    /**
     * The click listener is read at creation, so a listener set later reaches only pages created
     * afterwards. Each view is tagged with its page position.
     */
    private ReviewGalleryMediaView createMediaView(ViewGroup container, int position) {
        ReviewGalleryMediaView mediaView = new ReviewGalleryMediaView(context, MediaType.IMAGE);
        mediaView.setTag(position);
        mediaView.setMediaType(MediaType.IMAGE);
        mediaView.update(mediaList.get(position));
        mediaView.setGalleryMediaClickListener(galleryMediaClickListener);
        mediaView.showVideoPlayer(true, null, 0, 0.0F, true);
        container.addView(mediaView);
        return mediaView;
    }

    public void setGalleryMediaClickListener(ReviewGalleryMediaView.OnGalleryMediaClickListener galleryMediaClickListener) {
        this.galleryMediaClickListener = galleryMediaClickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null && object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return createMediaView(container, position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ObjectUtils.isEqual(view, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof ReviewGalleryMediaView) {
            this.mediaView = (ReviewGalleryMediaView) object;
        }
    }
}
