/*
 * Renders the review lounge's best-review section: header and footer titles plus up to three
 * BestReviewView children built from the entity list. The children go into a container that
 * initViews inflates from a stub, which must happen before bind can add them to contentLayout.
 * Clicks on each child's product or content area, and on the header or footer, go to the
 * BestReviewViewClickListener. Header and footer clicks are logged only when a listener is set.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.dto.ReviewLoungeBestReviewVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewLoungeLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.BestReviewView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BestReviewContainerViewHolder extends ReviewLoungeEntityViewHolder {

    public interface BestReviewViewClickListener {
        void onProductClick(ReviewContentVO reviewContentVO, @NonNull View itemView);
        void onReviewContentClick(ReviewContentVO reviewContentVO);
        void onHeaderFooterClick();
    }

    private BestReviewViewClickListener clickListener;
    private final ReviewLoungeLogInteractor logInteractor;

    public BestReviewContainerViewHolder(View itemView, ReferrerStore referrerStore) {
        super(itemView);
        // Each holder builds its own log interactor from the given referrer store.
        this.logInteractor = new ReviewLoungeLogInteractor(referrerStore);
    }

    private void onProductClicked(ReviewContentVO productVO, @NonNull View itemView) {
        if (clickListener != null) {
            clickListener.onProductClick(productVO, itemView);
        }
    }

    private void onReviewContentClicked(ReviewContentVO reviewVO, View itemView) {
        if (clickListener != null) {
            clickListener.onReviewContentClick(reviewVO);
        }
    }

    /**
     * Does nothing but hide contentLayout when the list is null or empty. Otherwise it inserts a
     * fresh view per non-null entity and shows the container.
     */
    private void bindEntities(List entityList) {
        if (CollectionUtil.isNotEmpty(entityList)) {
            // Caps the rows at three: five entities bind three, two entities bind two.
            int itemCount = entityList.size() < 3 ? entityList.size() : 3;
            for (int i = 0; i < itemCount; i++) {
                // A child at position i that is not a BestReviewView is removed before the new
                // review view is inserted there.
                if (contentLayout.getChildAt(i) != null && !(contentLayout.getChildAt(i) instanceof BestReviewView)) {
                    contentLayout.removeViewAt(i);
                }
                ReviewContentVO item = (ReviewContentVO) entityList.get(i);
                if (item != null) {
                    // Each bind creates a new view instead of reusing the child already at i.
                    // Inserting at i pushes the existing children further back.
                    BestReviewView reviewView = new BestReviewView(itemView.getContext());
                    reviewView.bindData(item);
                    // Each lambda captures its own item, so every click reports its entity. The
                    // lambda's itemView parameter is the clicked layout, not the holder's root
                    // view.
                    ClickHookDispatcher.setOnClickListener(reviewView.getProductLayout(), itemView -> BestReviewContainerViewHolder.this.onProductClicked(item, itemView));
                    ClickHookDispatcher.setOnClickListener(reviewView.getContentLayout(), itemView -> BestReviewContainerViewHolder.this.onReviewContentClicked(item, itemView));
                    contentLayout.addView(reviewView, i);
                }
            }
            // Removes children from index entityList.size() onward when the container holds more
            // children than there are entities.
            if (contentLayout.getChildCount() > entityList.size()) {
                for (int i = entityList.size(); i < contentLayout.getChildCount(); i++) {
                    contentLayout.removeViewAt(i);
                }
            }
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The stub's layout and inflated id must be set before inflate(). The view that inflate()
        // returns becomes contentLayout.
        containerStub.setLayoutResource(R.layout.review_lounge_item_container_with_divider);
        containerStub.setInflatedId(R.id.review_item_container_with_divider);
        contentLayout = (ViewGroup) containerStub.inflate();
    }

    @Override
    public void bind(Object object) {
        if (object instanceof ReviewLoungeBestReviewVO) {
            ReviewLoungeBestReviewVO bestReviewsVO = (ReviewLoungeBestReviewVO) object;
            titleView.setText(bestReviewsVO.getHeaderTitle());
            footerView.setText(bestReviewsVO.getFooterTitle());

            bindEntities(bestReviewsVO.getEntityList());

            // Header and footer both call onHeaderFooterClick but log separate events.
            ClickHookDispatcher.setOnClickListener(headerLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onHeaderFooterClick();
                        logInteractor.logBestHeaderClick();
                    }
                }
            });

            ClickHookDispatcher.setOnClickListener(footerLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onHeaderFooterClick();
                        logInteractor.logBestFooterClick();
                    }
                }
            });
        }
    }

    public void setClickListener(BestReviewViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
