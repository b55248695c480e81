/*
 * Binds one ReviewerRankMemberVO into a RankedReviewerView that serves as the whole item view and
 * gives its item layout uniform padding. Taps on that layout are forwarded to a
 * ReviewerRankClickListener that the owner sets.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.RankedReviewerView;

public class ReviewerRankViewHolder extends ReviewViewHolder {

    private RankedReviewerView reviewerView;
    private ReviewerRankClickListener clickListener;

    public interface ReviewerRankClickListener {
        void onTopReviewerClick(View view, ReviewerRankMemberVO reviewer);
    }

    public ReviewerRankViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(android.view.View itemView) {
        // reviewerView is assigned only when the item view is a RankedReviewerView. bind
        // dereferences it, so the holder must be created with such a view.
        if (itemView instanceof RankedReviewerView) {
            reviewerView = (RankedReviewerView) itemView;
        }
    };

    @Override
    public void bind(Object obj) {
        if (! (obj instanceof ReviewerRankMemberVO)) {
            return;
        }
        final ReviewerRankMemberVO reviewer = (ReviewerRankMemberVO) obj;
        final int padding = getResources2().getDimensionPixelSize(R.dimen.review_list_item_left_right_padding);
        reviewerView.bind(reviewer);
        // The same dimension is used on all four sides, and it is applied again on every bind.
        reviewerView.getItemLayout().setPadding(padding, padding, padding, padding);
        ClickHookDispatcher.setOnClickListener(reviewerView.getItemLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at click time, so clicks before setClickListener are
                // dropped. The profile image view is passed along with the reviewer.
                if (clickListener == null) {
                    return;
                }
                clickListener.onTopReviewerClick(reviewerView.getReviewerProfileImageView(), reviewer);
            }
        });
    }

    public void setClickListener(ReviewerRankClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
