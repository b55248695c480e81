/*
 * Wraps a single BestReviewView as the holder's root view, widens its side padding, and routes its
 * product and content clicks through this holder to a BestReviewViewClickListener. The review
 * passed to the listener is read from the clicked view's tag, not from a field. The listener is
 * read at click time.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.BestReviewView;

public class BestReviewViewHolder extends ReviewViewHolder implements View.OnClickListener {

    public interface BestReviewViewClickListener {
        void onProductClick(ReviewContentVO reviewContentVO, @NonNull View itemView);
        void onReviewContentClick(ReviewContentVO reviewContentVO);
    }

    private BestReviewView reviewView;
    private ViewGroup productLayout;
    private ViewGroup contentLayout;
    private BestReviewViewClickListener clickListener;

    public BestReviewViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View view) {
        // Requires the root view to be a BestReviewView. For any other root, reviewView and both
        // layouts stay null.
        if (view instanceof BestReviewView) {
            reviewView = (BestReviewView) view;
            // Replaces left and right padding with review_base_padding and keeps the top and
            // bottom padding.
            int padding  = view.getResources().getDimensionPixelSize(R.dimen.review_base_padding);
            reviewView.setPadding(padding, reviewView.getPaddingTop(), padding, reviewView.getPaddingBottom());
            productLayout = reviewView.getProductLayout();
            ClickHookDispatcher.setOnClickListener(productLayout, this);
            contentLayout = reviewView.getContentLayout();
            ClickHookDispatcher.setOnClickListener(contentLayout, this);
        }
    }

    @Override
    public void bind(Object object) {
        if (object instanceof ReviewContentVO) {
            reviewView.bindData((ReviewContentVO) object);
        }
    }

    public void setClickListener(BestReviewViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener == null) {
            return;
        }
        // Dispatches by view id. product_layout passes the tag and the view, review_content_layout
        // passes only the tag, and other ids are ignored. The tag must hold a ReviewContentVO, or
        // the cast throws.
        if (view.getId() == R.id.product_layout) {
            clickListener.onProductClick((ReviewContentVO) view.getTag(), view);
        } else if (view.getId() == R.id.review_content_layout) {
            clickListener.onReviewContentClick((ReviewContentVO) view.getTag());
        }
    }
}
