/*
 * Shows a best-review section in the review lounge: a header title, up to three best reviews and a
 * footer, with clicks passed to a listener. bindViews first lets the parent set up the shared
 * header, footer and stub, then inflates the stub into the divider container that holds the review
 * views. bindData sets the titles, rebuilds the review views and attaches header and footer
 * listeners. Both listeners open "more" and log the click, but only while a listener is set.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewLoungeBestReviewVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewLoungeLogInteractor;
import com.telvilia.mobile.domain.review.widget.BestReviewView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BestReviewContainerViewHolder extends ReviewLoungeEntityViewHolder {
    public interface BestReviewViewClickListener {
        void onProductClick(ReviewContentVO reviewContent, @NonNull View productView);
        void onContentClick(ReviewContentVO reviewContent);
        void onMoreClick();
    }

    /**
     * The listener is checked at tap time, so it may be set before or after bindData. When it is
     * null, taps do nothing and no click is logged.
     */
    private BestReviewViewClickListener clickListener;

    public BestReviewContainerViewHolder(View root) {
        super(root);
    }

    public void setClickListener(BestReviewViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        // The layout and inflated id must be set before inflate(), which replaces the stub and
        // returns the container used as contentLayout. A stub can be inflated only once, so this
        // must run once per holder.
        itemContainerStub.setLayoutResource(R.layout.review_lounge_item_container_with_divider);
        itemContainerStub.setInflatedId(R.id.review_item_container_with_divider);
        contentLayout = (ViewGroup) itemContainerStub.inflate();
    }

    private void bindReviews(List<ReviewContentVO> reviewContents) {
        if (CollectionUtil.isNotEmpty(reviewContents)) {
            // At most three reviews are shown; with five entries only the first three are bound.
            int count = reviewContents.size() < 3 ? reviewContents.size() : 3;
            for (int i = 0; i < count; i++) {
                if (contentLayout.getChildAt(i) != null && !(contentLayout.getChildAt(i) instanceof BestReviewView)) {
                    contentLayout.removeViewAt(i); //bestReviewView가 아닌뷰가 있다면 replace 한다.
                }

                final ReviewContentVO reviewContent = reviewContents.get(i);

                // A null entry adds no view for its index.
                if (reviewContent != null) {
                    // A fresh BestReviewView is built on each bind and inserted at index i, which
                    // pushes back any old BestReviewView there rather than replacing it. For
                    // example, two reviews over two old views give four children with the old ones
                    // at 2 and 3, and the trim below removes them.
                    BestReviewView reviewView = new BestReviewView(itemView.getContext());
                    reviewView.bind(reviewContent);

                    reviewView.getProductLayout().setOnClickListener((v) -> onProductLayoutClick(reviewContent, v));
                    reviewView.getContentLayout().setOnClickListener((v) -> onContentLayoutClick(reviewContent, v));
                    contentLayout.addView(reviewView, i);
                }
            }
            // Children past the list size are dropped, so a list shorter than the one from the
            // last bind leaves no stale views behind.
            if(contentLayout.getChildCount() > reviewContents.size()) {
                // remove from the end so indices of the remaining children do not shift
                for(int i=contentLayout.getChildCount() - 1; i>=reviewContents.size(); i--) {
                    contentLayout.removeViewAt(i);
                }
            }
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty or null list hides the container without clearing its children.
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void onProductLayoutClick(ReviewContentVO reviewContent, View view) {
        if (clickListener != null) {
            clickListener.onProductClick(reviewContent, view);
        }
    }

    private void onContentLayoutClick(ReviewContentVO reviewContent, View view) {
        if (clickListener != null) {
            clickListener.onContentClick(reviewContent);
        }
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof ReviewLoungeBestReviewVO) {
            ReviewLoungeBestReviewVO dataVO = (ReviewLoungeBestReviewVO) data;
            titleView.setText(dataVO.getHeaderTitle());
            footerView.setText(dataVO.getFooterTitle());
            bindReviews(dataVO.getEntityList());
            // The header and footer both call onMoreClick and differ only in which click is
            // logged.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMoreClick();
                        ReviewLoungeLogInteractor.logBestHeaderClick();
                    }
                }
            });
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMoreClick();
                        ReviewLoungeLogInteractor.logBestFooterClick();
                    }
                }
            });
        }
    }
}
