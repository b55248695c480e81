/*
 * Header bar of a review list that switches between two sort buttons and a display of the active
 * filter. Taps on the sort buttons and the filter toggle are reported to an outside listener. The
 * show and reset methods swap which of the sort-button container and the filter-value container is
 * visible. The setters store state that later calls read: the summary decides whether sort buttons
 * may return after a reset, and the product id and target go into the sort click logs.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewFilterRatingOptionView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ProductReviewListFilterView extends LinearLayout implements View.OnClickListener {

    /**
     * Passed unchanged into the sort click logs; it stays null until setProductId is called.
     */
    private String productId;
    private ReviewConstants.ReviewTarget target;

    @BindView(R2.id.sort_button_container)
    ViewGroup sortButtonContainer;
    @BindView(R2.id.filter_value_container)
    ViewGroup filterValueContainer;
    @BindView(R2.id.filter_container)
    ViewGroup filterContainer;
    @BindView(R2.id.sort_by_recommendation)
    TextView sortByRecommendation;
    @BindView(R2.id.sort_by_latest)
    TextView sortByLatest;

    private ReviewHeaderViewHolder.ReviewHeaderItemClickListener itemClickListener;
    /**
     * Last summary given to setSummary; while it is null, resetFilter hides the sort buttons.
     */
    private ReviewSummaryVO summary;

    public ProductReviewListFilterView(Context context) {
        super(context);
        initViews();
    }

    public ProductReviewListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Builds the chip shown for a text filter, sized to wrap its content with 20sp text in the
     * primary blue color.
     */
    private View createFilterTextView(String text) {
        CoupangTextView textView = new CoupangTextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_blue_01));
        return textView;
    }

    /**
     * This helper and the ones below do nothing when their field is null, as happens after unbind.
     */
    private void clearFilterValues() {
        if (filterValueContainer != null) {
            filterValueContainer.removeAllViews();
        }
    }

    private void addFilterView(View view) {
        if (filterValueContainer != null) {
            filterValueContainer.addView(view);
        }
    }

    /**
     * The layout must be inflated and bound first, because the listener registrations and the
     * default selection of recommendation sorting both read bound fields.
     */
    private void initViews() {
        ButterKnife.bind(this,
                LinearLayout.inflate(getContext(),
                com.telvilia.mobile.domain.review.R.layout.product_review_list_filter_view, this));
        filterContainer.setOnClickListener(this);
        sortByRecommendation.setOnClickListener(this);
        sortByLatest.setOnClickListener(this);
        setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
    }

    private void setSortButtonVisibility(int visibility) {
        if (sortButtonContainer != null) {
            sortButtonContainer.setVisibility(visibility);
        }
    }

    private void setFilterValueContainerVisibility(int visibility) {
        if (filterValueContainer != null) {
            filterValueContainer.setVisibility(visibility);
        }
    }

    /**
     * Each call replaces any earlier filter chip. Non-empty text hides the sort buttons and shows
     * the chip. Empty text brings the sort buttons back without checking the summary, unlike
     * resetFilter.
     */
    public void showTextFilter(String text) {
        clearFilterValues();
        if (StringUtil.isNotEmpty(text)) {
            setSortButtonVisibility(GONE);
            setFilterValueContainerVisibility(VISIBLE);
            addFilterView(createFilterTextView(text));
        } else {
            setSortButtonVisibility(VISIBLE);
            setFilterValueContainerVisibility(GONE);
        }
    }

    /**
     * Works like showTextFilter but is driven by a rating. Only values above zero count as a
     * filter, so 0 or a negative value brings the sort buttons back.
     */
    public void showRatingFilter(int selectedRating) {
        clearFilterValues();
        if (selectedRating > 0) {
            setSortButtonVisibility(GONE);
            setFilterValueContainerVisibility(VISIBLE);
            ReviewFilterRatingOptionView optionView = new ReviewFilterRatingOptionView(getContext());
            optionView.setRatingData(selectedRating);
            addFilterView(optionView);
        }
        else {
            setSortButtonVisibility(VISIBLE);
            setFilterValueContainerVisibility(GONE);
        }
    }

    /**
     * Clears the filter display and moves the selection back to recommendation sorting. The sort
     * buttons reappear only when a summary is set and does not report rating-only data.
     */
    public void resetFilter() {
        setFilterValueContainerVisibility(GONE);
        clearFilterValues();
        setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
        if (summary != null && !summary.isOnlyRatingAvailable()) {
            setSortButtonVisibility(VISIBLE);
        } else {
            setSortButtonVisibility(GONE);
        }
    }

    /**
     * This can only hide the sort buttons, never show them. A summary that allows sorting takes
     * effect on the next resetFilter call or empty filter call.
     */
    public void setSummary(ReviewSummaryVO summary) {
        this.summary = summary;
        if (summary.isOnlyRatingAvailable()) {
            setSortButtonVisibility(GONE);
        }
    }

    /**
     * Sort taps are ignored when no listener is set or when the tapped button is already selected,
     * so repeating the active sort does nothing. Otherwise the listener is told first, then the
     * selection moves, then the tap is logged. The filter toggle passes a null sort type and is
     * not logged.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == com.telvilia.mobile.domain.review.R.id.sort_by_recommendation) {
            if (null != itemClickListener && !view.isSelected()) {
                itemClickListener.onItemClick(view, ReviewConstants.SortType.SORT_BY_RECOMMEND, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
                ReviewListLogInteractor.logSortByRecommendationClick(productId, target);
            }
        } else if (view.getId() == com.telvilia.mobile.domain.review.R.id.sort_by_latest) {
            if (null != itemClickListener && !view.isSelected()) {
                itemClickListener.onItemClick(view, ReviewConstants.SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_LATEST);
                ReviewListLogInteractor.logSortByLatestClick(productId, target);
            }
        } else if (view.getId() == com.telvilia.mobile.domain.review.R.id.filter_container) {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(view, null, ReviewHeaderClickType.REVIEW_DRAWER_FILTER_TOGGLE_CLICK);
            }
        }
    }

    public void setFilterContainerVisibility(int visibility) {
        if (filterContainer != null) {
            filterContainer.setVisibility(visibility);
        }
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReviewHeaderItemClickListener(final ReviewHeaderViewHolder.ReviewHeaderItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * SORT_BY_RECOMMEND selects only the recommendation button and SORT_BY_LATEST only the latest
     * button. onClick reads this selected state to skip repeated taps.
     */
    public void setSortButtonStatusByType(final ReviewConstants.SortType type) {
        sortByRecommendation.setSelected(type.equals(ReviewConstants.SortType.SORT_BY_RECOMMEND));
        sortByLatest.setSelected(type.equals(ReviewConstants.SortType.SORT_BY_LATEST));
    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }
}
