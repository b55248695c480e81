/*
 * Holds a single BestReviewView that serves directly as the item root. It adds horizontal padding
 * and routes taps on the view's product and content areas to a listener. onClick sorts taps by
 * view id and reads the review from the tapped view's tag rather than from a field.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.widget.BestReviewView;

public class BestReviewViewHolder extends ReviewViewHolder implements View.OnClickListener {
    public interface BestReviewViewClickListener {
        void onProductClick(ReviewContentVO reviewContent, @NonNull View productView);
        void onContentClick(ReviewContentVO reviewContent);
    }

    private BestReviewView reviewView;
    private ViewGroup productLayout;
    private ViewGroup contentLayout;
    private BestReviewViewClickListener clickListener;

    public BestReviewViewHolder(View root) {
        super(root);
    }

    public void setClickListener(BestReviewViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindViews(View root) {
        // A root that isn't a BestReviewView leaves every field null, so bindData needs such a
        // root.
        if (root instanceof BestReviewView) {
            reviewView = (BestReviewView) root;
            int horizontalPadding = root.getResources().getDimensionPixelSize(R.dimen.review_base_padding);

            // Only the left and right padding change; the top and bottom keep the view's own
            // values.
            reviewView.setPadding(horizontalPadding, reviewView.getPaddingTop(), horizontalPadding, reviewView.getPaddingBottom());

            productLayout = reviewView.getProductLayout();
            // This holder is the single listener for both areas, and onClick tells them apart by
            // id.
            productLayout.setOnClickListener(this);
            contentLayout = reviewView.getContentLayout();
            contentLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null) {
            return;
        }
        if (v.getId() == R.id.product_layout) {
            // The tag is cast to ReviewContentVO, so each area's tag must hold one or be null.
            clickListener.onProductClick((ReviewContentVO) v.getTag(), v);
        } else if (v.getId() == R.id.review_content_layout) {
            clickListener.onContentClick((ReviewContentVO) v.getTag());
        }
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof ReviewContentVO) {
            reviewView.bind((ReviewContentVO) data);
        }
    }
}
