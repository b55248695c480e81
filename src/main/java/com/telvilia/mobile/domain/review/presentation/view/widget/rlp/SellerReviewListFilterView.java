/*
 * Shows the filter row for a seller review list: three toggle buttons for all, liked and disliked
 * reviews, a sort value label, and a button container whose visibility the owner can switch. Each
 * button's click goes through ClickHookDispatcher to its own handler. That handler tells the
 * header listener the chosen SellerFilterType, then marks that button as the only selected one.
 * The view starts with All selected, and productId and target are stored through setters.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class SellerReviewListFilterView extends LinearLayout {
    TextView sortValue;
    ViewGroup filterButtonContainer;
    TextView allButton;
    TextView likeButton;
    TextView dislikeButton;
    private String productId;
    private ReviewConstants.ReviewTarget target;
    private ReviewHeaderViewHolder.ReviewHeaderItemClickListener clickListener;

    public SellerReviewListFilterView(Context context) {
        this(context, null);
    }

    public SellerReviewListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        View inflated = View.inflate(getContext(), R.layout.seller_review_list_filter_view, this);
        sortValue = inflated.findViewById(R.id.filter_sort_value);
        filterButtonContainer = inflated.findViewById(R.id.filter_button_container);
        allButton = inflated.findViewById(R.id.filter_by_all);
        likeButton = inflated.findViewById(R.id.filter_by_like);
        dislikeButton = inflated.findViewById(R.id.filter_by_dislike);
        // Method references give each button its own handler, so no id switch is needed.
        ClickHookDispatcher.setOnClickListener(allButton, this::onAllClicked);
        ClickHookDispatcher.setOnClickListener(likeButton, this::onLikeClicked);
        ClickHookDispatcher.setOnClickListener(dislikeButton, this::onDislikeClicked);
        setFilterButtonStatusByType(ReviewConstants.SellerFilterType.All);
    }

    private void onAllClicked(View v) {
        // A click on the already selected button, or any click before a listener is set, does
        // nothing. Otherwise the listener is notified first and the selection moves afterwards.
        // The like and dislike handlers below follow the same rule.
        if (clickListener != null && !v.isSelected()) {
            clickListener.onItemClick(v, ReviewConstants.SellerFilterType.All, ReviewHeaderClickType.REVIEW_SELLER_FILTER_CLICK);
            setFilterButtonStatusByType(ReviewConstants.SellerFilterType.All);
        }
    }

    private void onLikeClicked(View v) {
        if (clickListener != null && !v.isSelected()) {
            clickListener.onItemClick(v, ReviewConstants.SellerFilterType.LIKE, ReviewHeaderClickType.REVIEW_SELLER_FILTER_CLICK);
            setFilterButtonStatusByType(ReviewConstants.SellerFilterType.LIKE);
        }
    }

    private void onDislikeClicked(View v) {
        if (clickListener != null && !v.isSelected()) {
            clickListener.onItemClick(v, ReviewConstants.SellerFilterType.DISLIKE, ReviewHeaderClickType.REVIEW_SELLER_FILTER_CLICK);
            setFilterButtonStatusByType(ReviewConstants.SellerFilterType.DISLIKE);
        }
    }

    /**
     * sortType must be non-null. Each of the three types selects exactly one button; for example,
     * DISLIKE deselects All and LIKE.
     */
    public void setFilterButtonStatusByType(ReviewConstants.SellerFilterType sortType) {
        allButton.setSelected(sortType.equals(ReviewConstants.SellerFilterType.All));
        likeButton.setSelected(sortType.equals(ReviewConstants.SellerFilterType.LIKE));
        dislikeButton.setSelected(sortType.equals(ReviewConstants.SellerFilterType.DISLIKE));
    }

    /**
     * Does nothing if the layout has no button container.
     */
    public void setFliterButtonVisibility(int visibility) {
        if (filterButtonContainer != null) {
            filterButtonContainer.setVisibility(visibility);
        }
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReviewHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener reviewHeaderItemClickListener) {
        this.clickListener = reviewHeaderItemClickListener;
    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }
}
