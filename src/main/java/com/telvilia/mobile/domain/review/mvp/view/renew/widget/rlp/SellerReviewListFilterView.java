/*
 * Offers three mutually exclusive seller review filters (All, LIKE, DISLIKE), with the active one
 * marked by the button's selected state. The binding class routes button taps to the three
 * handlers. Each handler ignores the tap when no listener is set or the button is already
 * selected; otherwise it reports the filter type with REVIEW_SELLER_FILTER_CLICK and then moves
 * the selection. Until setReviewHeaderItemClickListener is called, taps change nothing. A caller
 * can also set the selection directly through setFilterButtonStatusByType.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class SellerReviewListFilterView extends LinearLayout {
    @BindView(R2.id.filter_sort_value) TextView filterSortValue;
    @BindView(R2.id.filter_button_container) ViewGroup filterButtonContainer;
    @BindView(R2.id.filter_by_all) TextView filterByAll;
    @BindView(R2.id.filter_by_like) TextView filterByLike;
    @BindView(R2.id.filter_by_dislike) TextView filterByDisLike;

    /**
     * Set by setReviewHeaderItemClickListener. While it is null, every filter tap is ignored,
     * including the visual selection change.
     */
    private ReviewHeaderViewHolder.ReviewHeaderItemClickListener itemClickListener;
    private ReviewConstants.ReviewTarget target;
    private String productId;

    public SellerReviewListFilterView(Context context) {
        this(context, null);
    }

    public SellerReviewListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LinearLayout.inflate(getContext(), R.layout.seller_review_list_filter_view, this);
        ButterKnife.bind(this, view);

        // The initial state always shows All as selected.
        setFilterButtonStatusByType(ReviewConstants.SellerFilterType.All);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @OnClick(R2.id.filter_by_all)
    public void onAllFilterClick(View view) {
        // Tapping the already active filter does nothing, so the listener is never told about a
        // filter that is already applied.
        if (itemClickListener == null || view.isSelected()) {
            return;
        }

        ReviewConstants.SellerFilterType filterType = ReviewConstants.SellerFilterType.All;
        itemClickListener.onItemClick(view, filterType, ReviewHeaderClickType.REVIEW_SELLER_FILTER_CLICK);
        // The selection moves only after the listener returns. If the listener throws, the old
        // filter stays marked.
        setFilterButtonStatusByType(filterType);
    }

    @OnClick(R2.id.filter_by_like)
    public void onLikeFilterClick(View view) {
        if (itemClickListener == null || view.isSelected()) {
            return;
        }

        ReviewConstants.SellerFilterType filterType = ReviewConstants.SellerFilterType.LIKE;
        itemClickListener.onItemClick(view, filterType, ReviewHeaderClickType.REVIEW_SELLER_FILTER_CLICK);
        setFilterButtonStatusByType(filterType);
    }

    @OnClick(R2.id.filter_by_dislike)
    public void onDisLikeFilterClick(View view) {
        if (itemClickListener == null || view.isSelected()) {
            return;
        }

        ReviewConstants.SellerFilterType filterType = ReviewConstants.SellerFilterType.DISLIKE;
        itemClickListener.onItemClick(view, filterType, ReviewHeaderClickType.REVIEW_SELLER_FILTER_CLICK);
        setFilterButtonStatusByType(filterType);
    }

    /**
     * Exactly one button ends up selected, since the type matches at most one branch. A null
     * filterType throws NullPointerException from equals.
     */
    public void setFilterButtonStatusByType(ReviewConstants.SellerFilterType filterType) {
        filterByAll.setSelected(filterType.equals(ReviewConstants.SellerFilterType.All));
        filterByLike.setSelected(filterType.equals(ReviewConstants.SellerFilterType.LIKE));
        filterByDisLike.setSelected(filterType.equals(ReviewConstants.SellerFilterType.DISLIKE));
    }

    public void setReviewHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }

    /**
     * The null check covers calls made after unbind has cleared the bound field; visibility is
     * then left alone.
     */
    public void setFliterButtonVisibility(int visibility) {
        if (this.filterButtonContainer != null) {
            this.filterButtonContainer.setVisibility(visibility);
        }
    }
}
