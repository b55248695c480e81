/*
 * Shows the header bar above a product review list: a pair of sort buttons (recommended and
 * latest) and a filter area that can show the active text or star-rating filter in place of the
 * sort buttons. Clicks arrive in onClick, which passes the sort type or a filter-toggle event to
 * the registered header listener and updates the selected state. It also logs each sort change
 * with the product id, target and auto-translation status from the setters, so those setters
 * should run before the user can click. The summary given to setReviewSummary decides whether
 * reset shows the sort buttons.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.di.module.ReviewModuleEntryPoint;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewFilterRatingOptionView;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

public class ProductReviewListFilterView extends LinearLayout implements View.OnClickListener {
	ViewGroup sortButtonContainer;
	ViewGroup filterValueContainer;
	ViewGroup filterContainer;
	TextView sortByRecommendation;
	TextView sortByLatest;
	private String productId;
	private ReviewConstants.ReviewTarget target;
	private ReviewHeaderViewHolder.ReviewHeaderItemClickListener clickListener;
	private ReviewSummaryVO summaryVO;
	private String autoTranslationStatus;
	private final ReviewListLogInteractor logInteractor;

	public ProductReviewListFilterView(Context context) {
		this(context, null);
	}

	public ProductReviewListFilterView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// Dependencies come from the application's Hilt entry points, which must be available
		// whenever this view is created, including when it is inflated from XML.
		logInteractor = new ReviewListLogInteractor(
				EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore(),
				EntryPointAccessors.fromApplication(context, ReviewModuleEntryPoint.class).getPriceInformationDetector());
		initViews();
	}

	/**
	 * This null check, and the ones in the other container helpers, let calls pass quietly if the
	 * layout lacks that container id.
	 */
	private void addFilterView(View view) {
		if (filterValueContainer != null) {
			filterValueContainer.addView(view);
		}
	}

	private void clearFilterValues() {
		if (filterValueContainer != null) {
			filterValueContainer.removeAllViews();
		}
	}

	private View createFilterTextView(String text) {
		// Uses 20sp text in the primary blue colour. Wrap-content params keep the label at its
		// natural size inside the value container.
		TextView textView = new CoupangTextView(getContext());
		textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_blue_01));
		return textView;
	}

	private void initViews() {
		View inflated = View.inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.product_review_list_filter_view, this);
		sortButtonContainer = inflated.findViewById(com.telvilia.mobile.domain.review.R.id.sort_button_container);
		filterValueContainer = inflated.findViewById(com.telvilia.mobile.domain.review.R.id.filter_value_container);
		filterContainer = inflated.findViewById(com.telvilia.mobile.domain.review.R.id.filter_container);
		sortByRecommendation = inflated.findViewById(com.telvilia.mobile.domain.review.R.id.sort_by_recommendation);
		sortByLatest = inflated.findViewById(com.telvilia.mobile.domain.review.R.id.sort_by_latest);
		// One listener handles all three views, and onClick tells them apart by view id.
		ClickHookDispatcher.setOnClickListener(filterContainer, this);
		ClickHookDispatcher.setOnClickListener(sortByRecommendation, this);
		ClickHookDispatcher.setOnClickListener(sortByLatest, this);
		// Starts with the recommended sort selected, the same state reset returns to.
		setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
	}

	private void setFilterValueContainerVisibility(int visibility) {
		if (filterValueContainer != null) {
			filterValueContainer.setVisibility(visibility);
		}
	}

	private void setSortButtonVisibility(int visibility) {
		if (sortButtonContainer != null) {
			sortButtonContainer.setVisibility(visibility);
		}
	}

	public void showTextFilter(String text) {
		// Clearing first keeps at most one filter view in the container. Non-empty text hides the
		// sort buttons and shows the text. Null or empty text brings the sort buttons back and
		// hides the value area.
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

	public void showRatingFilter(int rating) {
		// Only a positive rating is shown; for example, 3 builds a rating option view set to 3.
		// Zero or a negative value restores the sort buttons as if no filter were active.
		clearFilterValues();
		if (rating > 0) {
			setSortButtonVisibility(GONE);
			setFilterValueContainerVisibility(VISIBLE);
			ReviewFilterRatingOptionView ratingFilterView = new ReviewFilterRatingOptionView(getContext());
			ratingFilterView.setRatingData(rating);
			addFilterView(ratingFilterView);
		} else {
			setSortButtonVisibility(VISIBLE);
			setFilterValueContainerVisibility(GONE);
		}
	}

	public void reset() {
		setFilterValueContainerVisibility(GONE);
		clearFilterValues();
		setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
		// The sort buttons stay hidden until a summary has been set, and then appear only when
		// that summary offers more than ratings alone.
		if (summaryVO == null || summaryVO.isOnlyRatingAvailable()) {
			setSortButtonVisibility(GONE);
		} else {
			setSortButtonVisibility(VISIBLE);
		}
	}

	/**
	 * summaryVO must be non-null. This method only ever hides the sort buttons; showing them again
	 * is left to reset or the filter methods.
	 */
	public void setReviewSummary(ReviewSummaryVO summaryVO) {
		this.summaryVO = summaryVO;
		if (summaryVO.isOnlyRatingAvailable()) {
			setSortButtonVisibility(GONE);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == com.telvilia.mobile.domain.review.R.id.sort_by_recommendation) {
			// The isSelected check stops a repeat click on the current sort from notifying or
			// logging again. The listener is told before the buttons change state. With no
			// listener set, nothing changes at all.
			if (clickListener != null && !view.isSelected()) {
				clickListener.onItemClick(view, ReviewConstants.SortType.SORT_BY_RECOMMEND, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
				setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
				logInteractor.logSortByRecommendationClick(productId, target, autoTranslationStatus, null);
			}
		} else if (view.getId() == com.telvilia.mobile.domain.review.R.id.sort_by_latest) {
			if (clickListener != null && !view.isSelected()) {
				clickListener.onItemClick(view, ReviewConstants.SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
				setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_LATEST);
				logInteractor.logSortByLatestClick(productId, target, autoTranslationStatus, null);
			}
		} else if (view.getId() == com.telvilia.mobile.domain.review.R.id.filter_container) {
			if (clickListener != null) {
				// Toggles the filter drawer with a null payload. Unlike the sort buttons, it fires
				// on every click whatever the selection state.
				clickListener.onItemClick(view, null, ReviewHeaderClickType.REVIEW_DRAWER_FILTER_TOGGLE_CLICK);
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

	public void setReviewAutoTranslationStatus(@Nullable String reviewAutoTranslationStatus) {
		autoTranslationStatus = reviewAutoTranslationStatus;
	}

	public void setReviewHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener reviewHeaderItemClickListener) {
		clickListener = reviewHeaderItemClickListener;
	}

	/**
	 * sortType must be non-null. At most one button ends up selected, and a type other than these
	 * two clears both.
	 */
	public void setSortButtonStatusByType(ReviewConstants.SortType sortType) {
		sortByRecommendation.setSelected(sortType.equals(ReviewConstants.SortType.SORT_BY_RECOMMEND));
		sortByLatest.setSelected(sortType.equals(ReviewConstants.SortType.SORT_BY_LATEST));
	}

	public void setTarget(ReviewConstants.ReviewTarget target) {
		this.target = target;
	}
}
