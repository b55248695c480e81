/*
 * Header bar for a review list with two sort buttons, a filter toggle, an area that replaces the
 * sort buttons with the active text or rating filter, and an optional extra-filter checkbox with a
 * tooltip. Taps on the sort buttons, the toggle and the checkbox go to a
 * ReviewHeaderItemClickListener with a ReviewHeaderClickType, and sort taps are also logged with
 * the product id and target set by the caller. updateSummary drives the data side: it stores the
 * summary, fixes the sort button order on its first call and rebuilds the extra filter. Flags keep
 * one-time work (button order, tooltip, impression log) from repeating on later summaries.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.LaptopExtraFilter;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOption;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.CheckBox;
import com.telvilia.mobile.rds.parts.TooltipV2;

public class ReviewSortFilterView extends LinearLayout implements View.OnClickListener {

    private LinearLayout sortButtonContainer;
    private LinearLayout filterValueContainer;
    private RelativeLayout filterContainer;
    private ImageView filterToggle;
    protected TextView sortByRecommendation;
    protected TextView sortByLatest;
    @NonNull
    private View middleDivider;
    /**
     * Passed with productId to the sort-click log calls; both stay null until their setters run.
     */
    private ReviewConstants.ReviewTarget target;
    private String productId;
    /**
     * Receives every forwarded tap; while it is null, sort taps change neither selection nor logs.
     */
    protected ReviewHeaderViewHolder.ReviewHeaderItemClickListener clickListener;
    /**
     * Set by the first setSortButtonOrderOnlyOnce call, so later summaries cannot reorder the
     * buttons.
     */
    private boolean orderApplied = false;
    /**
     * Latest summary from updateSummary; reset reads it to decide whether the sort buttons may
     * show.
     */
    private ReviewSummaryVO summary;
    private ImageView iconNew;

    @NonNull
    private RelativeLayout sortFilterContainer;
    @NonNull
    private TooltipV2 sortFilterTooltip;
    @NonNull
    private TextView sortFilterSelectTitle;
    @NonNull
    private TextView sortFilterSelectDetail;
    @NonNull
    private CheckBox sortFilterSelect;
    /**
     * Kept per view instance, so the tooltip appears at most once however many summaries arrive.
     */
    private boolean tooltipShown = false;
    /**
     * Makes the extra-filter impression log happen only once per view instance.
     */
    private boolean filterLogged;
    /**
     * Last checkbox state known to this view; a checkbox change equal to it is not forwarded.
     */
    private boolean optionChecked;
    /**
     * True only while the latest summary carried at least one extra filter option;
     * setExtraFilterVisible does nothing while it is false.
     */
    private boolean hasExtraFilter;

    public ReviewSortFilterView(Context context) {
        super(context);
        initViews();
    }

    public ReviewSortFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void addFilterValueView(View view) {
        if (filterValueContainer != null) {
            filterValueContainer.addView(view);
        }
    }

    private void clearFilterValueViews() {
        if (filterValueContainer != null) {
            filterValueContainer.removeAllViews();
        }
    }

    /**
     * Builds the text chip shown in place of the sort buttons: wrap-content size, 26sp, review
     * blue.
     */
    private View createFilterTextView(String filterText) {
        CoupangTextView textView = new CoupangTextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(filterText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.review_main_blue));
        return textView;
    }

    private void initViews() {
        // Inflates into this view, so every lookup below finds a child of this layout.
        View view = inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_sort_filter_view, this);
        sortButtonContainer = view.findViewById(com.telvilia.mobile.domain.review.R.id.sort_button_container);
        filterValueContainer = view.findViewById(com.telvilia.mobile.domain.review.R.id.filter_value_container);
        filterContainer = view.findViewById(com.telvilia.mobile.domain.review.R.id.filter_container);
        filterToggle = view.findViewById(com.telvilia.mobile.domain.review.R.id.filter_toggle);
        sortByRecommendation = view.findViewById(com.telvilia.mobile.domain.review.R.id.sort_by_recommendation);
        sortByLatest = view.findViewById(com.telvilia.mobile.domain.review.R.id.sort_by_latest);
        middleDivider = view.findViewById(com.telvilia.mobile.domain.review.R.id.middle_divider);
        iconNew = view.findViewById(com.telvilia.mobile.domain.review.R.id.icon_new);

        filterToggle.setOnClickListener(this);
        sortByRecommendation.setOnClickListener(this);
        sortByLatest.setOnClickListener(this);
        // The new icon is made visible on every instance, with no condition.
        iconNew.setVisibility(VISIBLE);

        sortFilterContainer = view.findViewById(com.telvilia.mobile.domain.review.R.id.sort_filter_container);
        sortFilterSelectTitle = view.findViewById(com.telvilia.mobile.domain.review.R.id.sort_filter_select_title);
        sortFilterSelectDetail = view.findViewById(com.telvilia.mobile.domain.review.R.id.sort_filter_select_detail);
        sortFilterTooltip = view.findViewById(com.telvilia.mobile.domain.review.R.id.sort_filter_tooltip);
        sortFilterSelect = view.findViewById(com.telvilia.mobile.domain.review.R.id.sort_filter_select);
        // A clickable view consumes touches, so taps on the area around the checkbox do not reach
        // views behind it.
        sortFilterContainer.setClickable(true);
        sortFilterContainer.setFocusable(true);
    }

    /**
     * optionChecked is not changed here; it changes only through setOptionCheckBox or
     * updateExtraFilter, so a toggle back to the recorded state sends nothing. A check sends the
     * option's item id, an uncheck sends an empty string, and each forwarded change is also
     * click-logged.
     */
    private void onFilterOptionChecked(ReviewExtraFilterOption reviewExtraFilterOption, CompoundButton buttonView, boolean isChecked) {
        if (clickListener != null && isChecked != optionChecked) {
            clickListener.onItemClick(buttonView, isChecked ? reviewExtraFilterOption.getItemId() : "", ReviewHeaderClickType.REVIEW_CHOOSABILITY_CLICK);
            ComponentLogFacade.logClick(reviewExtraFilterOption.getLogging());
        }
    }

    private void hideTooltip() {
        sortFilterTooltip.setVisibility(GONE);
    }

    /**
     * Only the first filter option is used. When options exist the container is shown and its
     * texts, checked state and listener are refilled from that option; otherwise the container is
     * hidden and hasExtraFilter cleared.
     */
    private void updateExtraFilter(@Nullable ReviewSummaryVO summary) {
        if (summary == null) {
            hasExtraFilter = false;
            return;
        }
        LaptopExtraFilter reviewExtraFilter = summary.getReviewExtraFilter();
        if (reviewExtraFilter != null && !CollectionUtil.isEmpty(reviewExtraFilter.getFilterOptions())) {
            sortFilterContainer.setVisibility(VISIBLE);
            hasExtraFilter = true;
            ReviewExtraFilterOption reviewExtraFilterOption = reviewExtraFilter.getFilterOptions().get(0);
            if (!CollectionUtil.isEmpty(reviewExtraFilterOption.getTitle())) {
                sortFilterSelectTitle.setText(SpannedUtil.toSpanned(reviewExtraFilterOption.getTitle()));
            } else {
                // An empty title clears the text so the title of an earlier summary does not
                // linger.
                sortFilterSelectTitle.setText("");
            }
            if (!CollectionUtil.isEmpty(reviewExtraFilterOption.getDescription())) {
                sortFilterSelectDetail.setText(SpannedUtil.toSpanned(reviewExtraFilterOption.getDescription()));
            } else {
                sortFilterSelectDetail.setText("");
            }
            sortFilterSelect.setChecked(reviewExtraFilterOption.isSelected());
            optionChecked = reviewExtraFilterOption.isSelected();
            // Set after optionChecked is updated, so the new listener compares against this
            // option's selected state.
            sortFilterSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onFilterOptionChecked(reviewExtraFilterOption, buttonView, isChecked));
            // The tooltip is shown once and hidden again after five seconds.
            if (reviewExtraFilter.getTooltip() != null && !tooltipShown) {
                sortFilterTooltip.setText(reviewExtraFilter.getTooltip().getDescription());
                sortFilterTooltip.setVisibility(VISIBLE);
                tooltipShown = true;
                sortFilterTooltip.postDelayed(this::hideTooltip, 5000);
            }
            if (!filterLogged) {
                ComponentLogFacade.logImpression(reviewExtraFilterOption.getLogging());
                filterLogged = true;
            }
        } else {
            // Layout is requested only when the visibility really changes.
            if (sortFilterContainer.getVisibility() != GONE) {
                sortFilterContainer.setVisibility(GONE);
                requestLayout();
            }
            hasExtraFilter = false;
        }
    }

    /**
     * This setter and the other container helpers skip a null container.
     */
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

    /**
     * Clears the old chip first so at most one filter value shows. Non-empty text hides the sort
     * buttons and shows the chip; otherwise the sort buttons come back and the value area is
     * hidden.
     */
    public void showFilterText(String filterText) {
        clearFilterValueViews();
        if (StringUtil.isNotEmpty(filterText)) {
            setSortButtonVisibility(View.GONE);
            setFilterValueContainerVisibility(View.VISIBLE);
            addFilterValueView(createFilterTextView(filterText));
        } else {
            setSortButtonVisibility(View.VISIBLE);
            setFilterValueContainerVisibility(View.GONE);
        }
    }

    /**
     * Same swap as showFilterText for a star rating: 3 shows a rating view in place of the sort
     * buttons, while 0 or a negative value brings the buttons back.
     */
    public void showRatingFilter(int rating) {
        clearFilterValueViews();
        if (rating > 0) {
            setSortButtonVisibility(View.GONE);
            setFilterValueContainerVisibility(View.VISIBLE);
            ReviewFilterRatingOptionView ratingOptionView = new ReviewFilterRatingOptionView(getContext());
            ratingOptionView.setRatingData(rating);
            addFilterValueView(ratingOptionView);
        } else {
            setSortButtonVisibility(View.VISIBLE);
            setFilterValueContainerVisibility(View.GONE);
        }
    }

    /**
     * Returns to the unfiltered state with recommendation selected, even when the buttons were
     * reordered for DATE_DESC. The sort buttons stay hidden when no summary has arrived yet or the
     * summary allows ratings only.
     */
    public void reset() {
        setFilterValueContainerVisibility(View.GONE);
        clearFilterValueViews();
        setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
        if (summary != null && !summary.isOnlyRatingAvailable()) {
            setSortButtonVisibility(View.VISIBLE);
        } else {
            setSortButtonVisibility(View.GONE);
        }
    }

    /**
     * summary must not be null, as it is dereferenced at once. An only-rating summary hides the
     * sort buttons; other summaries do not show them again here, which reset or the filter display
     * methods do.
     */
    public void updateSummary(ReviewSummaryVO summary) {
        this.summary = summary;
        if (summary.isOnlyRatingAvailable()) {
            setSortButtonVisibility(View.GONE);
        }
        setSortButtonOrderOnlyOnce(summary.getDefaultTab());
        updateExtraFilter(summary);
    }

    /**
     * Does nothing without an extra filter, so an unfilled container is never shown; layout is
     * requested only on a real change.
     */
    public void setExtraFilterVisible(boolean visible) {
        if (!hasExtraFilter) {
            return;
        }
        if (visible) {
            if (sortFilterContainer.getVisibility() != VISIBLE) {
                sortFilterContainer.setVisibility(VISIBLE);
                requestLayout();
            }
        }else {
            if (sortFilterContainer.getVisibility() != GONE) {
                sortFilterContainer.setVisibility(GONE);
                requestLayout();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the already selected sort does nothing. On a new sort the listener is told
        // first, then the selection moves and the click is logged.
        if (v.getId() == com.telvilia.mobile.domain.review.R.id.sort_by_recommendation) {
            if (clickListener != null && !v.isSelected()) {
                clickListener.onItemClick(v, ReviewConstants.SortType.SORT_BY_RECOMMEND, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
                ReviewListLogInteractor.logSortByRecommendationClick(productId, target);
            }
        } else if (v.getId() == com.telvilia.mobile.domain.review.R.id.sort_by_latest) {
            if (clickListener != null && !v.isSelected()) {
                clickListener.onItemClick(v, ReviewConstants.SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_LATEST);
                ReviewListLogInteractor.logSortByLatestClick(productId, target);
            }
        } else if (v.getId() == com.telvilia.mobile.domain.review.R.id.filter_toggle) {
            if (clickListener != null) {
                // The toggle always forwards, with no value.
                clickListener.onItemClick(v, null, ReviewHeaderClickType.REVIEW_DRAWER_FILTER_TOGGLE_CLICK);
            }
        }
    }

    public void setFilterContainerVisibility(int visibility) {
        if (filterContainer != null) {
            filterContainer.setVisibility(visibility);
        }
    }

    /**
     * optionChecked is set before the checkbox, so the change listener sees equal states and does
     * not forward this update.
     */
    public void setOptionCheckBox(boolean checked) {
        optionChecked = checked;
        if (sortFilterSelect != null) {
            sortFilterSelect.setChecked(checked);
        }
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReviewHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only the first call acts. DATE_DESC rebuilds the container as latest, divider,
     * recommendation and selects latest; any other value, null included, keeps the order and
     * selects recommendation.
     */
    public void setSortButtonOrderOnlyOnce(@Nullable String defaultTab) {
        if (orderApplied) {
            return;
        }
        orderApplied = true;
        if (TextUtils.equals(defaultTab, "DATE_DESC")) {
            sortButtonContainer.removeAllViews();
            sortButtonContainer.addView(sortByLatest);
            sortButtonContainer.addView(middleDivider);
            sortButtonContainer.addView(sortByRecommendation);
            setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_LATEST);
        } else {
            setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
        }
    }

    /**
     * Selects exactly one of the two buttons for either sort type; type must not be null.
     */
    public void setSortButtonStatusByType(ReviewConstants.SortType type) {
        sortByRecommendation.setSelected(type.equals(ReviewConstants.SortType.SORT_BY_RECOMMEND));
        sortByLatest.setSelected(type.equals(ReviewConstants.SortType.SORT_BY_LATEST));
    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }
}
