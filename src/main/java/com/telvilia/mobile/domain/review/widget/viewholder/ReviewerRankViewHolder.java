/*
 * Shows a single ranked reviewer as a list item whose root is a RankedReviewerView. bindData acts
 * only on a ReviewerRankMemberVO. It binds the member, gives the item layout equal padding on all
 * four sides, and sends a tap to onReviewerClick with the profile image view and the member. Any
 * other object leaves the view unchanged.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.domain.review.widget.RankedReviewerView;

public class ReviewerRankViewHolder extends ReviewViewHolder {
    private ReviewerRankClickListener clickListener;
    private RankedReviewerView rankedView;

    public ReviewerRankViewHolder(View view) {
        super(view);
    }

    @Override
    protected void bindViews(View view) {
        // bindData uses rankedView without a null check, so the root view must be a
        // RankedReviewerView.
        if (view instanceof RankedReviewerView) {
            rankedView = (RankedReviewerView) view;
        }
    }

    @Override
    public void bindData(Object object) {
        if (object instanceof ReviewerRankMemberVO) {
            final ReviewerRankMemberVO member = (ReviewerRankMemberVO) object;
            // One dimension value is applied as padding on all four sides of the item layout.
            final int padding = getResources2().getDimensionPixelSize(R.dimen.review_list_item_left_right_padding);

            rankedView.bind(member);
            rankedView.getItemLayout().setPadding(padding, padding, padding, padding);
            // The handler is replaced on each bind and captures that bind's member. A tap does
            // nothing while no listener is set.
            rankedView.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onReviewerClick(rankedView.getReviewerProfileImageView(), member);
                    }
                }
            });
        }
    }

    public void setClickListener(ReviewerRankClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ReviewerRankClickListener {
        void onReviewerClick(View view, ReviewerRankMemberVO memberVO);
    }
}
