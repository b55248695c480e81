/*
 * Pages through a fixed list of review image attachments, one ReviewGalleryMediaView per page.
 * instantiateItem builds a fresh view for the position, adds it to the container and returns it as
 * the page key, isViewFromObject matches a view against that key by equality, and destroyItem
 * removes the same view. setPrimaryItem records the page currently shown.
 */
package com.telvilia.mobile.domain.review.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.widget.ReviewGalleryMediaView;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageFeedAdapter extends PagerAdapter {
    private ReviewGalleryMediaView.OnGalleryMediaClickListener clickListener;
    private Context context;
    private ReviewGalleryMediaView currentView;
    private List<ReviewImageAttachmentInfoVO> images;

    public ReviewImageFeedAdapter(Context context, List<ReviewImageAttachmentInfoVO> images) {
        this.context = context;
        // Copies the list, so later changes to the caller's list do not change the page count.
        this.images = new ArrayList(images);
    }

    public void setClickListener(ReviewGalleryMediaView.OnGalleryMediaClickListener imageClickListener) {
        this.clickListener = imageClickListener;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object objectFromHolder) {
        // The page key is the view itself, so a view matches only its own key.
        return ObjectUtils.equals(view, objectFromHolder);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createMediaView(container, position);
    }

    private ReviewGalleryMediaView createMediaView(ViewGroup container, int position) {
        ReviewGalleryMediaView mediaView = new ReviewGalleryMediaView(this.context, MediaType.IMAGE);
        mediaView.setTag(Integer.valueOf(position));
        mediaView.setMediaType(MediaType.IMAGE);
        mediaView.bind(this.images.get(position));
        // The listener is read when a page is built, so pages made before setClickListener keep
        // the earlier value.
        mediaView.setGalleryMediaClickListener(this.clickListener);
        mediaView.updateMediaVisibility(true, null, 0, 0.0f, true);
        // PagerAdapter expects instantiateItem to add the page view to the container itself.
        container.addView(mediaView);
        return mediaView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object objectFromHolder) {
        // Null containers and keys that are not views are ignored.
        if (container != null && (objectFromHolder instanceof View)) {
            container.removeView((View) objectFromHolder);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof ReviewGalleryMediaView) {
            this.currentView = (ReviewGalleryMediaView) object;
        }
    }
}
