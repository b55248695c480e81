/*
 * Supplies a ViewPager with one ReviewerRecommendItemView per review entity in the list given at
 * construction. instantiateItem builds and binds the page, adds it to the container and returns
 * the view itself as the page key. That is why isViewFromObject just compares the two, and why
 * destroyItem casts the key back to a View to remove it. Page taps go to the click listener, which
 * is read at tap time, so it may be set after pages already exist.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.domain.review.model.dto.ReviewerReviewEntityVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.List;

public class ReviewerProductPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Held by reference; positions passed to instantiateItem index straight into this list.
     */
    private List<ReviewerReviewEntityVO> reviewItems;
    private ReviewerProductClickListener clickListener;

    public ReviewerProductPagerAdapter(Context context, List<ReviewerReviewEntityVO> reviewItems) {
        this.context = context;
        this.reviewItems = reviewItems;
    }

    public void setClickListener(ReviewerProductClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(final ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {

        return CollectionUtil.size(reviewItems);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The entity is captured as a final local so each page's click listener reports that
        // page's own review.
        final ReviewerReviewEntityVO reviewItem = reviewItems.get(position);
        ReviewerRecommendItemView view = new ReviewerRecommendItemView(context);
        view.bind(reviewItem);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onProductClick(reviewItem);
                }
            }
        });
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ObjectUtils.isEqual(view, object);
    }

    public interface ReviewerProductClickListener{
        void onProductClick(ReviewerReviewEntityVO reviewerReviewEntityVO);
    }
}
