/*
 * Builds and drives the sort-and-filter header row: two sort buttons, a smart filter shown either
 * as a chip or as a ButtonComponentView, image/video and option checkboxes, a selected-filter
 * value (text or star rating) and an optional search bar. bindReviewSummary configures every part
 * from a ReviewSummaryVO, and user actions go out through the ReviewHeaderItemClickListener tagged
 * with a ReviewHeaderClickType, with logs sent through ReviewListLogInteractor. After a bind or a
 * rating change, refreshFilterLayout is posted so it runs on measured widths; when the row is too
 * full it rewrites RelativeLayout rules to wrap filters onto extra rows. Search text is shared
 * through ReviewSearchStream, tagged with the search bar's hashCode so other bars mirror it. The
 * theme field must be set before binding, because bindReviewSummary re-applies it.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.SearchBoxVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ImageOrVideoFilterVO;
import com.telvilia.mobile.domain.review.common.model.dto.OptionFilterVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.di.module.ReviewModuleEntryPoint;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.util.ReviewViewExtensionsKt;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewUiUtilKt;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.SmartFilterClickData;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewSearchStream;
import com.telvilia.mobile.domain.review.presentation.viewstate.SearchData;
import com.telvilia.mobile.domain.review.presentation.viewstate.SearchStatus;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState;
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage;
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyle;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.ChipUtil;
import com.telvilia.mobile.rds.extension.TextViewUtil;
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil;
import com.telvilia.mobile.rds.parts.Chip;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt;
import com.telvilia.mobile.rds.units.search.SearchBar;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * description 리뷰 정렬 필터 영역 뷰
 */

@AndroidEntryPoint
public class ReviewSortFilterView extends Hilt_ReviewSortFilterView implements View.OnClickListener {

    /**
     * Defaults to "rdp". It is passed to the sort-click logs and to SmartFilterClickData, and it
     * is written into the filter click schemas. setWidgetName can make it null, and then the
     * option and image click handlers skip writing it.
     */
    private String widgetName = "rdp";
    private ReviewConstants.ReviewTarget reviewTarget;
    private String productId;
    /**
     * Read by setFilterContainerVisibility, setSortButtonStatusByType, createFilterValueView and
     * adjustFilterHeights, where RLUX switches layout and styling. bindReviewSummary passes the
     * current value back into applyThemeStyle, so assign it before binding or the RLUX branches
     * are skipped.
     */
    public Theme theme;
    /**
     * Copied from the summary in bindReviewSummary. It picks the revamp or classic star rendering
     * in setFilterRating and the sort text style in applySortTextStyle.
     */
    private String viewType;
    /**
     * The last summary bound. It stays null until bindReviewSummary runs, which is why every
     * reader null-checks it before reaching into getFilter().
     */
    private ReviewSummaryVO reviewSummary;

    protected ReviewHeaderViewHolder.ReviewHeaderItemClickListener itemClickListener;
    /**
     * Used only as a field in the two sort-click log calls.
     */
    private String autoTranslationStatus;
    private LinearLayout sortButtonContainer;
    private LinearLayout filterValueContainer;
    private RelativeLayout filterContainer;
    private ImageView filterToggle;
    protected TextView sortByRecommendation;
    protected TextView sortByLatest;
    private View middleDivider;
    private ImageView newIcon;
    /**
     * Starts as the inflated smart_filter chip. setSmartFilter repoints it to filterButton when
     * the summary carries a ButtonVO and points it back to the chip otherwise, so all later layout
     * and visibility code acts on whichever view it holds at that moment.
     */
    private View smartFilter;
    private View imageFilter;
    private TextView imageFilterText;
    private RdsCheckBoxV2 imageCheck;

    private View optionFilterContainer;
    private View optionFilterClickArea;
    private RdsCheckBoxV2 optionCheckBox;
    private TextView optionFilterDescription;
    private TextView optionName;

    /**
     * Used as the RLUX filter entry and, when a smart filter ButtonVO is present, as the smart
     * filter itself. Either way its clicks arrive in onClick under R.id.rds_btn_filter.
     */
    private ButtonComponentView filterButton;
    private View reviewFilterLayout;
    private View dividerFilterLabelList;
    private SearchBar searchBar;
    /**
     * Built once in the constructor from application-level entry points. It is final, so every log
     * call in this view shares it.
     */
    private final ReviewListLogInteractor logInteractor;

    /**
     * Has no setter in this class and must be assigned before setSearchBar runs. While it is null,
     * observeSearchText returns early and no text watcher or subscription is created.
     */
    ReviewSearchStream searchStream;
    /**
     * Holds the one live subscription to searchStream. observeSearchText disposes it before
     * replacing it, and disposeSearch is the owner's hook to end it.
     */
    private Disposable searchDisposable;
    /**
     * Changed through withSearchStarted, which returns the updated status that is stored back
     * here. setSearchBar resets it for each newly bound search box.
     */
    private SearchStatus searchStatus = new SearchStatus();

    public ReviewSortFilterView(Context context) {
        this(context, null);
    }

    /**
     * The dependencies come from the application through EntryPointAccessors rather than from
     * field injection, so logInteractor can be final and ready before initViews. initViews runs
     * last; theme is still null at that point, so the default sort selection gets no RLUX
     * typeface.
     */
    public ReviewSortFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        CommonModuleEntryPoint commonEntryPoint = EntryPointAccessors.fromApplication(context,
                CommonModuleEntryPoint.class);
        ReviewModuleEntryPoint reviewEntryPoint = EntryPointAccessors.fromApplication(context,
                ReviewModuleEntryPoint.class);
        logInteractor = new ReviewListLogInteractor(commonEntryPoint.getReferrerStore(),
                reviewEntryPoint.getPriceInformationDetector());

        initViews();
    }

    private void initViews() {
        // Passing this as the parent attaches the layout to this view and returns this view, so
        // each findViewById below searches the inflated children.
        View rootView = inflate(getContext(), R.layout.review_sort_filter_view, this);
        sortButtonContainer = rootView.findViewById(R.id.sort_button_container);
        filterValueContainer = rootView.findViewById(R.id.filter_value_container);
        filterContainer = rootView.findViewById(R.id.filter_container);
        filterToggle = rootView.findViewById(R.id.filter_toggle);
        sortByRecommendation = rootView.findViewById(R.id.sort_by_recommendation);
        sortByLatest = rootView.findViewById(R.id.sort_by_latest);
        middleDivider = rootView.findViewById(R.id.middle_divider);
        newIcon = rootView.findViewById(R.id.icon_new);
        smartFilter = rootView.findViewById(R.id.smart_filter);
        imageFilter = rootView.findViewById(R.id.image_filter);
        imageFilterText = rootView.findViewById(R.id.image_filter_text);
        imageCheck = rootView.findViewById(R.id.image_check);
        reviewFilterLayout = rootView.findViewById(R.id.review_filter_layout);
        // The filter toggle and both sort buttons all share onClick, which tells them apart by
        // view id.
        ClickHookDispatcher.setOnClickListener(filterToggle, this);
        ClickHookDispatcher.setOnClickListener(sortByRecommendation, this);
        ClickHookDispatcher.setOnClickListener(sortByLatest, this);

        this.optionFilterContainer = rootView.findViewById(R.id.option_filter_container);
        this.optionFilterClickArea = rootView.findViewById(R.id.option_filter_click_area);
        this.optionCheckBox = rootView.findViewById(R.id.option_check_box);
        this.optionFilterDescription = rootView.findViewById(R.id.option_filter_description);
        this.optionName = rootView.findViewById(R.id.option_name);
        this.dividerFilterLabelList = rootView.findViewById(R.id.divider_filter_label_list);

        this.searchBar = rootView.findViewById(R.id.search_bar);

        // The search bar may be missing from the layout, so every later search-bar access is
        // guarded.
        if (searchBar != null) {
            searchBar.setIconColor(ContextExtensionKt.getColorSafely(getContext(), R.color.rds_bluegray_700));
            searchBar.getEditText().setTypeface(null, Typeface.NORMAL);
        }

        // Recommended is the initial sort. resetFilterView restores the same state.
        setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
        this.newIcon.setVisibility(VISIBLE);

        filterButton = rootView.findViewById(R.id.rds_btn_filter);
        ClickHookDispatcher.setOnClickListener(filterButton, this);

        if (this.imageFilter != null) {
            // The image and option areas use throttled listeners that pass the area view itself as
            // the clicked view. This keeps rapid taps from sending several toggle requests for one
            // checkbox state.
            WidgetUtil.setThrottledClickListener(this.imageFilter, view -> onImageFilterClick(this.imageFilter));
        }

        if (this.optionFilterClickArea != null) {
            WidgetUtil.setThrottledClickListener(this.optionFilterClickArea, view -> onOptionFilterClick(this.optionFilterClickArea));
        }

        if (this.optionFilterContainer != null) {
            ClickHookDispatcher.setOnClickListener(this.optionFilterContainer, null);
        }
    }

    /**
     * IME editor actions often arrive with a null event, which yields false here. Only a physical
     * Enter key-down counts.
     */
    private boolean isEnterKey(KeyEvent event) {
        return event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * True only when a summary is bound and its filter holds a search box. It gates the divider
     * changes, focus clearing and Back-key handling, so views without a search box are left
     * untouched.
     */
    private boolean hasSearchBox() {
        return reviewSummary != null && reviewSummary.getFilter() != null && reviewSummary.getFilter().getSearchBox() != null;
    }

    /**
     * Used when the smart and image filters do not fit side by side: the smart filter moves to its
     * own line under the image filter, 10dp lower.
     */
    private void layoutBelowImageFilter(RelativeLayout.LayoutParams params) {
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.BELOW, imageFilter.getId());
        params.topMargin = ContextExtensionKt.dpToPxRounded(getContext(), 10);
    }

    /**
     * Puts the image filter on a new line under belowView, pinned to the parent's end. START_OF is
     * removed so it stops tracking the smart filter horizontally.
     */
    private void layoutBelowSmartFilterEnd(View belowView, RelativeLayout.LayoutParams params) {
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.removeRule(RelativeLayout.START_OF);
        params.addRule(RelativeLayout.BELOW, belowView.getId());
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.topMargin = ContextExtensionKt.dpToPxRounded(getContext(), 10);
    }

    /**
     * Moves a filter onto a new line under belowView with a 10dp gap, keeping its horizontal
     * rules.
     */
    private void layoutBelowView(View belowView, RelativeLayout.LayoutParams params) {
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.BELOW, belowView.getId());
        params.topMargin = ContextExtensionKt.dpToPxRounded(getContext(), 10);
    }

    /**
     * Keeps the image filter on the smart filter's line, just before it, with matching top and
     * bottom edges. ALIGN_PARENT_END is dropped because the smart filter now fixes its end
     * position.
     */
    private void layoutSmartFilterEnd(RelativeLayout.LayoutParams params) {
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.ALIGN_TOP, smartFilter.getId());
        params.addRule(RelativeLayout.ALIGN_BOTTOM, smartFilter.getId());
        params.addRule(RelativeLayout.START_OF, smartFilter.getId());
    }

    /**
     * Gives the divider between the sort buttons 8dp on each side, converted to pixels through the
     * divider's own display metrics.
     */
    private void setMiddleDividerMargin(ViewGroup.MarginLayoutParams params) {
        params.leftMargin = Dp.viewToPixels(middleDivider, 8);
        params.rightMargin = Dp.viewToPixels(middleDivider, 8);
    }

    @Nullable
    public String getWidgetName() {
        return widgetName;
    }

    /**
     * For a sort button, nothing happens if no listener is set or the button is already selected,
     * so tapping the current sort never sends a duplicate request. The order is: notify the
     * listener, then move the selection, then log. The toggle, chip and filter button ids all open
     * the filter drawer with the current widgetName; the chip also reaches this branch through
     * onSmartFilterAction.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sort_by_recommendation) {
            if (itemClickListener != null && !view.isSelected()) {
                this.itemClickListener.onItemClick(view,
                        ReviewConstants.SortType.SORT_BY_RECOMMEND, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
                logInteractor.logSortByRecommendationClick(productId, reviewTarget, autoTranslationStatus, widgetName);
            }
        } else if (view.getId() == R.id.sort_by_latest) {
            if (itemClickListener != null && !view.isSelected()) {
                this.itemClickListener.onItemClick(view,
                        ReviewConstants.SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_LATEST);
                logInteractor.logSortByLatestClick(productId, reviewTarget, autoTranslationStatus, widgetName);
            }
        } else if (view.getId() == R.id.filter_toggle
                || view.getId() == R.id.smart_filter
                || view.getId() == R.id.rds_btn_filter) {

            if (itemClickListener != null) {
                itemClickListener.onItemClick(view,
                        new SmartFilterClickData(widgetName), ReviewHeaderClickType.REVIEW_DRAWER_FILTER_TOGGLE_CLICK);
            }
        }
    }

    /**
     * Under RLUX the requested visibility goes to filterButton, which is restyled each time, and
     * the classic container is always hidden. Under any other theme the reverse holds. For
     * example, RLUX with VISIBLE shows the styled button and sets the container to GONE. Nothing
     * changes when filterContainer is missing.
     */
    public void setFilterContainerVisibility(int visibility) {
        if (filterContainer != null) {
            if (theme == Theme.RLUX) {
                if (filterButton != null) {
                    filterButton.setVisibility(visibility);
                    applyFilterButtonStyle();
                }
                filterContainer.setVisibility(View.GONE);
            } else {
                filterContainer.setVisibility(visibility);
                if (filterButton != null) {
                    filterButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only String values are stored. Any other type, or null, is ignored and leaves the previous
     * id in place. The other Object overloads below follow the same rule.
     */
    public void setProductId(@Nullable Object o) {
        if (o instanceof String) {
            setProductId((String) o);
        }
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReviewAutoTranslationStatus(@Nullable String translationStatus) {
        this.autoTranslationStatus = translationStatus;
    }

    public void setReviewHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSmartFilterVisibility(int visibility) {
        if (smartFilter != null) {
            smartFilter.setVisibility(visibility);
        }
    }

    public void setSortButtonStatusByType(@Nullable Object o) {
        if (o instanceof ReviewConstants.SortType) {
            setSortButtonStatusByType((ReviewConstants.SortType) o);
        }
    }

    /**
     * sortType must be non-null because equals is called on it. For either of the two known types
     * exactly one button ends up selected, and under RLUX the selected one is bold.
     */
    public void setSortButtonStatusByType(ReviewConstants.SortType sortType) {
        sortByRecommendation.setSelected(sortType.equals(ReviewConstants.SortType.SORT_BY_RECOMMEND));
        sortByLatest.setSelected(sortType.equals(ReviewConstants.SortType.SORT_BY_LATEST));
        if (theme == Theme.RLUX) {
            sortByRecommendation.setTypeface(null, sortByRecommendation.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            sortByLatest.setTypeface(null, sortByLatest.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setTarget(@Nullable Object o) {
        if (o instanceof ReviewConstants.ReviewTarget) {
            setTarget((ReviewConstants.ReviewTarget) o);
        }
    }

    public void setTarget(ReviewConstants.ReviewTarget reviewTarget) {
        this.reviewTarget = reviewTarget;
    }

    public void setWidgetName(@Nullable String widgetName) {
        this.widgetName = widgetName;
    }

    /**
     * Sends the inverse of the current checkbox state as the requested new state. The checkbox
     * itself is not toggled here; it changes when a new summary is bound and setOptionFilter reads
     * its enable flag. Logging data is taken from getFilter().getOptionFilter(), which can differ
     * from the data.getOptionFilter() used for display.
     */
    private void onOptionFilterClick(View optionFilter) {
        if (itemClickListener != null && optionCheckBox != null) {
            itemClickListener.onItemClick(optionFilter, !optionCheckBox.isChecked(),
                    ReviewHeaderClickType.REVIEW_OPTION_FILTER_CLICK);
            LoggingVO loggingVO = null;
            if (reviewSummary != null
                    && reviewSummary.getFilter() != null
                    && reviewSummary.getFilter().getOptionFilter() != null) {

                loggingVO = reviewSummary.getFilter().getOptionFilter().getLogging();
                if (loggingVO != null
                        && loggingVO.getClickSchemas() != null
                        && widgetName != null) {

                    // widgetName is written into each click schema's mandatory map in place, so
                    // the bound summary's event models keep the value and later clicks overwrite
                    // the same key.
                    for (EventModel eventModel : loggingVO.getClickSchemas()) {
                        if (eventModel != null && eventModel.getMandatory() != null) {
                            eventModel.getMandatory().put("widgetName", widgetName);
                        }
                    }
                }
            }
            logInteractor.isLoggable(loggingVO);
        }
    }

    /**
     * The option filter is shown only while count is zero. For example, count 2 hides a visible
     * container and count 0 reshows a hidden one. The visibility is switched only between VISIBLE
     * and GONE, so an INVISIBLE container is left as it is. Nothing happens unless the summary's
     * filter has an option filter with a description.
     */
    public void updateOptionFilterForCount(int count) {
        updateDividerForCount(count);

        if (reviewSummary != null
                && reviewSummary.getFilter() != null
                && reviewSummary.getFilter().getOptionFilter() != null
                && reviewSummary.getFilter().getOptionFilter().getDescription() != null) {

            if (count > 0) {
                if (optionFilterContainer != null && optionFilterContainer.getVisibility() == VISIBLE) {
                    optionFilterContainer.setVisibility(GONE);
                }
            } else {
                if (optionFilterContainer != null && optionFilterContainer.getVisibility() == GONE) {
                    optionFilterContainer.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Has an effect only when a search box exists. A zero count hides the divider; any other count
     * first drops search focus, which also hides the keyboard, and then shows the divider.
     */
    public void updateDividerForCount(int count) {
        if (hasSearchBox()) {
            if (count == 0) {
                setVisibleDividerFilterLabelList(GONE);
            } else {
                clearSearchFocus();
                setVisibleDividerFilterLabelList(VISIBLE);
            }
        }
    }

    /**
     * Returns the row to its unfiltered state: no value views, Recommended selected, and sort
     * buttons visible unless there is no summary or only ratings are available. updateLayoutParams
     * then undoes any wrapped multi-row rules.
     */
    public void resetFilterView() {
        setFilterValueContainerVisibility(View.GONE);
        clearFilterValues();
        setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
        if (reviewSummary == null || reviewSummary.isOnlyRatingAvailable()) {
            setSortButtonVisibility(View.GONE);
        } else {
            setSortButtonVisibility(View.VISIBLE);
        }
        updateLayoutParams();
    }

    private void setSortButtonVisibility(int visibility) {
        if (this.sortButtonContainer != null) {
            this.sortButtonContainer.setVisibility(visibility);
        }
    }

    private void setFilterValueContainerVisibility(int visibility) {
        if (this.filterValueContainer != null) {
            this.filterValueContainer.setVisibility(visibility);
        }
    }

    private void clearFilterValues() {
        if (filterValueContainer != null) {
            filterValueContainer.removeAllViews();
        }
    }

    public void setFilterValueObject(Object o) {
        if (o instanceof String) {
            setFilterValueText((String) o);
        }
    }

    /**
     * Non-empty text replaces the sort buttons with a single value view, and empty or null text
     * restores the sort buttons. The container is always cleared first, so at most one value view
     * is shown. The layout is reset to the single-row form without a crowding check.
     */
    public void setFilterValueText(String text) {
        clearFilterValues();
        if (StringUtil.isNotEmpty(text)) {
            setSortButtonVisibility(View.GONE);
            setFilterValueContainerVisibility(View.VISIBLE);
            addFilterValueView(createFilterValueView(text));
        } else {
            setSortButtonVisibility(View.VISIBLE);
            setFilterValueContainerVisibility(View.GONE);
        }
        updateLayoutParams();
    }

    /**
     * A positive rating shows a rating view in place of the sort buttons, and zero or a negative
     * value restores them. doOnLayout waits for the container's next layout, so
     * refreshFilterLayout measures real widths; this call needs filterValueContainer to exist.
     */
    public void setFilterRating(int rating) {
        clearFilterValues();
        if (rating > 0) {
            setSortButtonVisibility(View.GONE);
            setFilterValueContainerVisibility(View.VISIBLE);
            ReviewFilterRatingOptionView ratingView = new ReviewFilterRatingOptionView(getContext());
            if (ReviewUiUtilKt.isReviewRevamp(viewType)) {
                ratingView.setRevampRatingData(rating);
            } else {
                ratingView.setRatingData(rating);
            }
            ratingView.applyTheme(theme);
            addFilterValueView(ratingView);
        } else {
            setSortButtonVisibility(View.VISIBLE);
            setFilterValueContainerVisibility(View.GONE);
        }
        ViewKt.doOnLayout(filterValueContainer, this::onFilterValueLaidOut);
    }

    public void setFilterRatingObject(Object o) {
        if (o instanceof Integer) {
            setFilterRating((int) o);
        }
    }

    /**
     * Under RLUX the value is 18sp bold (the float overload of setTextSize uses sp). Otherwise it
     * is a 26sp custom text view in the main blue with explicit wrap-content LinearLayout params.
     */
    private View createFilterValueView(String text) {
        if (theme == Theme.RLUX) {
            TextView valueView = new TextView(getContext());
            valueView.setTextSize(18);
            valueView.setText(text);
            valueView.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_1000));
            valueView.setTypeface(null, Typeface.BOLD);
            return valueView;
        } else {
            CoupangTextView valueView = new CoupangTextView(getContext());
            valueView.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            valueView.setText(text);
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            valueView.setTextColor(ContextCompat.getColor(getContext(),
                    com.telvilia.mobile.domain.review.common.R.color.review_main_blue));
            return valueView;
        }
    }

    private void addFilterValueView(View view) {
        if (filterValueContainer != null) {
            filterValueContainer.addView(view);
        }
    }

    /**
     * True when a summary is bound and its own view type is attribute-summary or revamp. This
     * reads the summary directly, not the copied viewType field.
     */
    public boolean isSearchViewType() {
        return reviewSummary != null && ReviewUiUtilKt.isAttributeSummaryOrRevamp(reviewSummary.getViewType());
    }

    /**
     * Ends the search subscription but keeps the reference. A second call is harmless because
     * RxJava disposal is idempotent.
     */
    public void disposeSearch() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    /**
     * data must be non-null. reviewSummary is stored first because setSearchBar, the click
     * handlers and the update methods read it. setFilterContainerVisibility runs before
     * applyThemeStyle, so it uses the theme already in the field. The final post lets
     * refreshFilterLayout run after this frame's layout, once child widths are known.
     */
    public void bindReviewSummary(final ReviewSummaryVO data) {
        reviewSummary = data;
        viewType = data.getViewType();
        if (data.isOnlyRatingAvailable()) {
            setSortButtonVisibility(View.GONE);
        }
        setSortEnabled(!data.getDisableSortLatest());
        setFilterContainerVisibility(data.getDisableSmartFilter() ? View.GONE : View.VISIBLE);
        setSmartFilter(data);
        setImageFilter(data);
        setOptionFilter(data);
        setSearchBar(data);
        logImageFilterImpression(data);
        applyThemeStyle(theme);
        applySortTextStyle(data);
        post(ReviewSortFilterView.this::refreshFilterLayout);
    }

    /**
     * Without a search bar, the label divider is shown in its place. When the bound summary's page
     * metadata shows a page number above zero, the bar is left as it is. A summary with no search
     * box hides the bar and shows the divider.
     */
    private void setSearchBar(@NonNull ReviewSummaryVO data) {
        if (searchBar == null) {
            setVisibleDividerFilterLabelList(View.VISIBLE);
            return;
        }
        if (reviewSummary != null
                && reviewSummary.getReviews() != null
                && reviewSummary.getReviews().getMetadata() != null
                && reviewSummary.getReviews().getMetadata().getCurrentPage() > 0) {
            return;
        }
        SearchBoxVO searchBox = data.getFilter() != null ? data.getFilter().getSearchBox() : null;
        if (searchBox == null) {
            setVisibleDividerFilterLabelList(View.VISIBLE);
            searchBar.setVisibility(GONE);
            return;
        }
        // The tag holds the last bound SearchBoxVO. Binding the same instance again returns here,
        // so listeners, the text watcher and the stream subscription are not set up twice.
        if (searchBar.getTag() == searchBox) {
            return;
        }

        searchBar.setTag(searchBox);
        // The search icon is shown only when the box has no preset query; a preset query shows the
        // text instead.
        searchBar.setIconImageVisibility(searchBox.getQuery() == null ? View.VISIBLE : View.GONE);
        searchBar.setText(searchBox.getQuery());
        searchBar.setHintText(searchBox.getPlaceholder());
        setVisibleDividerFilterLabelList(View.GONE);
        searchBar.setVisibility(VISIBLE);

        // The reset text is built from the box's rich-text expression and serves as the hint
        // whenever the bar is focused or has text. It stays null when the box defines none.
        CharSequence resetText = searchBox.getResetText() != null ? RichTextUtil.buildRichText(searchBox.getResetText().getTextExpression(), getContext()) : null;
        bindSearchBarListeners(searchBar, searchBox, resetText);
        observeSearchText(resetText, searchBox.getPlaceholder());
        ComponentLogFacade.sendExposureLogs(searchBox.getLogging());
        // A new box starts with a fresh status, so an earlier search-started flag does not carry
        // over to it.
        searchStatus = new SearchStatus();
    }

    /**
     * Wires focus, key, editor-action and cancel handling to one search box. Each listener
     * captures componentVO and resetText, so a newly bound box needs these listeners set again.
     */
    private void bindSearchBarListeners(final SearchBar searchBar,
                                        final SearchBoxVO componentVO, final CharSequence resetText) {
        searchBar.getEditText().setOnFocusChangeListener((view, hasFocus) ->
                onSearchFocusChanged(searchBar, resetText, componentVO, view, hasFocus));

        // Enter key-up events are consumed here, and other keys pass through. Submission happens
        // in onSearchEditorAction.
        searchBar.getEditText().setOnKeyListener(ReviewSortFilterView::isSearchKeyUp);

        searchBar.setOnEditorActionListener((textView, actionId, event) ->
                onSearchEditorAction(componentVO, searchBar, textView, actionId, event));

        ClickHookDispatcher.setOnClickListener(searchBar.getCancelButton(), v -> handleSearchCancel(searchBar, resetText, v));
    }

    /**
     * A disabled smart filter hides both the chip and the button, and the method returns. A
     * ButtonVO hides the chip, repoints smartFilter to filterButton, hides the classic container
     * and binds the button with 16 and 16 as the last two arguments. Otherwise the button is
     * hidden and smartFilter is looked up again, which undoes any earlier repoint.
     */
    private void setSmartFilter(@NonNull ReviewSummaryVO data) {

        if (data.getDisableSmartFilter()) {
            if (smartFilter != null) {
                ViewExtensionKt.setGone(smartFilter);
            }

            if (filterButton != null) {
                ViewExtensionKt.setGone(filterButton);
            }
            return;
        }

        final ButtonVO smartFilterButton = data.getSmartFilterButton();

        if (smartFilterButton != null) {
            View v = findViewById(R.id.smart_filter);
            if (v != null) {
                ViewExtensionKt.setGone(v);
            }
            smartFilter = filterButton;
            if (smartFilter != null) {
                smartFilter.setVisibility(VISIBLE);
                filterContainer.setVisibility(GONE);
                ReviewUiUtilKt.bindButton((ButtonComponentView) smartFilter, smartFilterButton, 16, 16);
            }
        } else {
            if (filterButton != null) {
                ViewExtensionKt.setGone(filterButton);
            }

            smartFilter = findViewById(R.id.smart_filter);
            if (smartFilter instanceof Chip) {
                ChipUtil.bindChip((Chip) smartFilter, data.getSmartFilter(), true, this::onSmartFilterAction);
            }
            // The classic filter container appears only when the summary carries no smart filter
            // data, so the two never show together.
            setFilterContainerVisibility(data.getSmartFilter() == null ? View.VISIBLE : View.GONE);

            if (reviewFilterLayout != null) {
                ViewGroup.LayoutParams reviewFilterParams = reviewFilterLayout.getLayoutParams();
                if (reviewFilterParams != null) {
                    // The minimum row height is 50dp with a smart filter chip and 56dp without
                    // one. Heights switch to wrap-content, so wrapped rows can grow past that
                    // minimum.
                    int height = ContextExtensionKt.dpToPxRounded(getContext(),
                            data.getSmartFilter() != null ? 50 : 56);

                    sortButtonContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                    reviewFilterParams.height = LayoutParams.WRAP_CONTENT;
                    reviewFilterLayout.setMinimumHeight(height);
                    sortButtonContainer.setMinimumHeight(height);
                    reviewFilterLayout.setLayoutParams(reviewFilterParams);
                }
            }
        }
    }

    /**
     * Routes chip actions into onClick, so the chip opens the filter drawer the same way the
     * toggle does. Returning true reports the action as handled.
     */
    private boolean onSmartFilterAction(View view, ActionVO action) {
        onClick(view);
        return true;
    }

    /**
     * The image filter is shown only when its description exists. A null enable flag leaves the
     * checkbox in its current state. Font padding and text padding are removed and gravity is set
     * to center-vertical so the text lines up with the checkbox.
     */
    private void setImageFilter(@NonNull ReviewSummaryVO data) {
        if (imageFilter != null && imageFilterText != null) {
            final ImageOrVideoFilterVO imageOrVideoFilterVO = data.getImageOrVideoFilter();
            if (imageOrVideoFilterVO != null && imageOrVideoFilterVO.getDescription() != null) {
                ViewExtensionKt.setVisible(imageFilter);
                TextHelperKt.renderRichText(imageFilterText, imageOrVideoFilterVO.getDescription());
                if (imageOrVideoFilterVO.getEnable() != null && imageCheck != null) {
                    imageCheck.setChecked(imageOrVideoFilterVO.getEnable());
                }

                TextViewUtil.disableFontPadding(imageFilterText);
                imageFilterText.setPadding(0, 0, 0, 0);
                imageFilterText.setGravity(Gravity.CENTER_VERTICAL);
                if (imageCheck != null) {
                    imageCheck.setGravity(Gravity.CENTER_VERTICAL);
                }
            } else {
                ViewExtensionKt.setGone(imageFilter);
            }
        }
    }

    /**
     * Display data comes from data.getOptionFilter(), while the click logging and
     * updateOptionFilterForCount read getFilter().getOptionFilter(). The option name is rendered
     * only when present, so an older name can remain.
     */
    private void setOptionFilter(@NonNull ReviewSummaryVO data) {
        if (optionFilterContainer != null && optionCheckBox != null) {
            final OptionFilterVO optionFilterVO = data.getOptionFilter();
            if (optionFilterVO != null && optionFilterVO.getDescription() != null) {

                optionFilterContainer.setVisibility(VISIBLE);

                if (optionFilterVO.getDescription() != null) {
                    TextHelperKt.renderRichText(optionFilterDescription, optionFilterVO.getDescription());
                }

                if (optionFilterVO.getOptionName() != null) {
                    TextHelperKt.renderRichText(optionName, optionFilterVO.getOptionName());
                }

                if (optionFilterVO.getEnable() != null) {
                    optionCheckBox.setChecked(optionFilterVO.getEnable());
                }
            } else {
                optionFilterContainer.setVisibility(GONE);
            }
        }
    }

    private static void onSearchError(Throwable e) {
    }

    /**
     * The watcher forwards text only while the edit text has focus. Text set from another bar
     * through applySearchData arrives while this bar is unfocused, so it is not sent back into the
     * stream. Every event is tagged with this bar's hashCode and the current search-started flag.
     */
    private void observeSearchText(final CharSequence resetText, final CharSequence placeholder) {

        if (this.searchBar == null) {
            return;
        }

        if (searchStream == null) {
            return;
        }

        this.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && searchBar.getEditText().isFocused()) {
                    searchStream.invoke(new SearchData(s.toString(), searchBar.hashCode(), searchStatus.isSearchStarted()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Any earlier subscription is disposed first, so each view keeps only one subscriber.
        // Received items go to applySearchData and errors go to onSearchError.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        searchDisposable = searchStream.invoke()
                .i(500, TimeUnit.MILLISECONDS)
                .O(AndroidSchedulers.mainThread())
                .subscribe(searchData -> applySearchData(placeholder, resetText, searchData), ReviewSortFilterView::onSearchError);
    }

    // Applies search state coming from another search bar instance
    private void applySearchData(CharSequence placeholder, CharSequence resetText, SearchData searchData) {
        // An event carrying this bar's own hashCode came from this bar and is skipped. For other
        // events the query is copied, and the hint and icon follow the same empty-or-not rule used
        // on focus loss.
        if (searchData.getPage() != searchBar.hashCode()) {
            searchBar.setText(searchData.getQuery());
            if (StringExtentionsKt.isNullOrEmpty(searchData.getQuery())) {
                searchBar.setHintText(placeholder);
                searchBar.setIconImageVisibility(VISIBLE);
            } else {
                searchBar.setHintText(resetText);
                searchBar.setIconImageVisibility(GONE);
            }

            // The sender's search-started flag is adopted, so the cancel button here acts the same
            // way as in the bar that sent the text.
            searchStatus = searchStatus.withSearchStarted(searchData.isSearchStarted());
        }
    }

    /**
     * Rebuilds the single-row arrangement: minimum heights restored, the value container and
     * classic container centered, the smart filter centered with its BELOW rule and top margin
     * removed, and the image filter placed before the smart filter. The image filter step reads
     * smartFilter's id, so it relies on smartFilter being non-null.
     */
    private void updateLayoutParams() {

        if (reviewFilterLayout != null) {
            final ViewGroup.LayoutParams spLayoutParams = sortButtonContainer.getLayoutParams();

            WidgetUtilKt.applyLayoutParams(reviewFilterLayout, ViewGroup.LayoutParams.class, lpFlParams ->
                    adjustFilterHeights(spLayoutParams, lpFlParams));
        }

        if (filterValueContainer != null) {
            WidgetUtilKt.applyLayoutParams(filterValueContainer, RelativeLayout.LayoutParams.class, ReviewSortFilterView::alignFilterCenter);
        }

        if (smartFilter != null) {
            WidgetUtilKt.applyLayoutParams(smartFilter, RelativeLayout.LayoutParams.class, ReviewSortFilterView::resetTopToCenter);
        }

        if (imageFilter != null) {
            WidgetUtilKt.applyLayoutParams(imageFilter, RelativeLayout.LayoutParams.class, this::layoutImageFilterEnd);
        }

        if (filterContainer != null) {
            WidgetUtilKt.applyLayoutParams(filterContainer, RelativeLayout.LayoutParams.class, ReviewSortFilterView::resetFilterContainerTop);
        }
    }

    /**
     * When the row is crowded, a visible filter value container becomes the anchor row; otherwise
     * the visible sort buttons are used. When the row is not crowded, updateLayoutParams puts
     * everything back on one row, so repeated calls converge.
     */
    private void refreshFilterLayout() {
        // When the filter row is too crowded, move the filters below the visible row
        if (ReviewViewExtensionsKt.isChildrenFillingWidth(reviewFilterLayout)) {
            if (filterValueContainer != null && filterValueContainer.getVisibility() == VISIBLE) {
                layoutFilterRowWithoutSort();
            } else if (sortButtonContainer != null && sortButtonContainer.getVisibility() == VISIBLE) {
                layoutFilterRowWithSort();
            }
        } else {
            updateLayoutParams();
        }
    }

    /**
     * Returns early unless the row and the value container are both visible and either the classic
     * container or both the smart and image filters are visible. It then pads the row 12dp top and
     * bottom, stops centering the value container and stacks the filters under it.
     */
    private void layoutFilterRowWithoutSort() {
        if (reviewFilterLayout == null
                || reviewFilterLayout.getVisibility() != VISIBLE
                || filterValueContainer == null
                || filterValueContainer.getVisibility() != VISIBLE) {
            return;
        }

        if (filterContainer == null || filterContainer.getVisibility() != VISIBLE) {
            if (smartFilter == null
                    || smartFilter.getVisibility() != VISIBLE
                    || imageFilter == null
                    || imageFilter.getVisibility() != VISIBLE) {
                return;
            }
        }

        if (reviewFilterLayout != null) {
            WidgetUtilKt.applyLayoutParams(reviewFilterLayout, LinearLayout.LayoutParams.class, this::setSortRowPadding);
        }

        if (filterValueContainer != null) {
            WidgetUtilKt.applyLayoutParams(filterValueContainer, RelativeLayout.LayoutParams.class, ReviewSortFilterView::removeCenterRule);
            layoutSmartAndImageFilters(filterValueContainer);
        }

        if (filterContainer != null) {
            WidgetUtilKt.applyLayoutParams(filterContainer, RelativeLayout.LayoutParams.class, this::layoutBelowFilterValue);
        }
    }

    /**
     * Same wrapping as layoutFilterRowWithoutSort, with the sort buttons as the anchor. The sort
     * container stops centering and takes wrap-content height, and the classic container moves
     * 10dp below it.
     */
    private void layoutFilterRowWithSort() {
        if (reviewFilterLayout == null
                || reviewFilterLayout.getVisibility() != VISIBLE
                || sortButtonContainer == null
                || sortButtonContainer.getVisibility() != VISIBLE) {
            return;
        }

        if (filterContainer == null || filterContainer.getVisibility() != VISIBLE) {
            if (smartFilter == null
                    || smartFilter.getVisibility() != VISIBLE
                    || imageFilter == null
                    || imageFilter.getVisibility() != VISIBLE) {
                return;
            }
        }

        if (reviewFilterLayout != null) {
            WidgetUtilKt.applyLayoutParams(reviewFilterLayout, LinearLayout.LayoutParams.class, this::setFilterRowPadding);
        }

        if (sortButtonContainer != null) {
            WidgetUtilKt.applyLayoutParams(sortButtonContainer, RelativeLayout.LayoutParams.class, ReviewSortFilterView::setRowWrap);
            layoutSmartAndImageFilters(sortButtonContainer);
        }

        if (filterContainer != null) {
            WidgetUtilKt.applyLayoutParams(filterContainer, RelativeLayout.LayoutParams.class, this::layoutBelowSortButton);
        }
    }

    /**
     * Needs both the smart and image filters visible. If the two together still fill the width,
     * the image filter goes under targetView at the end and the smart filter goes under the image
     * filter, giving three lines. Otherwise both share one line under targetView, with the image
     * filter just before the smart filter.
     */
    private void layoutSmartAndImageFilters(View targetView) {
        if (smartFilter == null
                || smartFilter.getVisibility() != VISIBLE
                || imageFilter == null
                || imageFilter.getVisibility() != VISIBLE) {
            return;
        }

        List<View> viewList = new ArrayList<>();
        viewList.add(smartFilter);
        viewList.add(imageFilter);

        if (ReviewViewExtensionsKt.areViewsFillingWidth(viewList, reviewFilterLayout)) {
            WidgetUtilKt.applyLayoutParams(smartFilter, RelativeLayout.LayoutParams.class, this::layoutBelowImageFilter);
            WidgetUtilKt.applyLayoutParams(imageFilter, RelativeLayout.LayoutParams.class, lpParams ->
                    layoutBelowSmartFilterEnd(targetView, lpParams));
        } else {
            WidgetUtilKt.applyLayoutParams(smartFilter, RelativeLayout.LayoutParams.class, lpParams ->
                    layoutBelowView(targetView, lpParams));
            WidgetUtilKt.applyLayoutParams(imageFilter, RelativeLayout.LayoutParams.class, this::layoutSmartFilterEnd);
        }
    }

    /**
     * Returns null as the Kotlin Unit result. A second post puts refreshFilterLayout after the
     * current layout pass instead of running it inside the layout callback.
     */
    private Unit onFilterValueLaidOut(View view) {
        this.post(ReviewSortFilterView.this::refreshFilterLayout);
        return null;
    }

    /**
     * The minimum height is 58dp under RLUX, 50dp when the smart filter is visible and 56dp
     * otherwise, applied to both the row and the sort container. The vertical padding is cleared
     * to undo the 12dp padding the wrapped layouts add.
     */
    private void adjustFilterHeights(ViewGroup.LayoutParams spLParams, ViewGroup.LayoutParams lpFlParams) {
        int height;
        if (theme == Theme.RLUX) {
            height = 58;
        } else {
            if (smartFilter != null && smartFilter.getVisibility() == VISIBLE) {
                height = 50;
            } else {
                height = 56;
            }
        }
        spLParams.height = LayoutParams.WRAP_CONTENT;
        lpFlParams.height = LayoutParams.WRAP_CONTENT;
        reviewFilterLayout.setMinimumHeight(ContextExtensionKt.dpToPxRounded(getContext(), height));
        sortButtonContainer.setMinimumHeight(ContextExtensionKt.dpToPxRounded(getContext(), height));
        reviewFilterLayout.setPadding(reviewFilterLayout.getPaddingLeft(), 0, reviewFilterLayout.getPaddingRight(), 0);
    }

    private static void alignFilterCenter(RelativeLayout.LayoutParams lpParams) {
        lpParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    private static void resetTopToCenter(RelativeLayout.LayoutParams lpParams) {
        lpParams.removeRule(RelativeLayout.BELOW);
        lpParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lpParams.topMargin = 0;
    }

    /**
     * Returns the image filter to the single row, centered and placed before the smart filter, and
     * removes the alignment and parent-end rules that the two wrap layouts add.
     */
    private void layoutImageFilterEnd(RelativeLayout.LayoutParams lpParams) {
        lpParams.removeRule(RelativeLayout.ALIGN_TOP);
        lpParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        lpParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        lpParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lpParams.addRule(RelativeLayout.START_OF, smartFilter.getId());
    }

    /**
     * Puts the classic filter container back on the single row by removing its BELOW anchor and
     * its 10dp top margin.
     */
    private static void resetFilterContainerTop(RelativeLayout.LayoutParams lpParams) {
        lpParams.removeRule(RelativeLayout.BELOW);
        lpParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lpParams.topMargin = 0;
    }

    /**
     * Used on the wrap path anchored by the filter value. It makes the row wrap-content with 12dp
     * top and bottom padding while keeping the existing left and right padding.
     */
    private void setSortRowPadding(LinearLayout.LayoutParams lpParams) {
        lpParams.height = LayoutParams.WRAP_CONTENT;
        int padding = ContextExtensionKt.dpToPxRounded(getContext(), 12);
        reviewFilterLayout.setPadding(reviewFilterLayout.getPaddingLeft(), padding,
                reviewFilterLayout.getPaddingRight(), padding);
    }

    private static void removeCenterRule(RelativeLayout.LayoutParams lpParams) {
        lpParams.removeRule(RelativeLayout.CENTER_VERTICAL);
    }

    /**
     * Moves the classic filter container 10dp under the filter value on the value-anchored wrap
     * path. It reads filterValueContainer's id, which the caller has already checked.
     */
    private void layoutBelowFilterValue(RelativeLayout.LayoutParams lpParams) {
        lpParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        lpParams.addRule(RelativeLayout.BELOW, filterValueContainer.getId());
        lpParams.topMargin = ContextExtensionKt.dpToPxRounded(getContext(), 10);
    }

    /**
     * Used on the wrap path anchored by the sort buttons; it applies the same 12dp vertical
     * padding and wrap-content height as setSortRowPadding.
     */
    private void setFilterRowPadding(LinearLayout.LayoutParams lpParams) {
        lpParams.height = LayoutParams.WRAP_CONTENT;
        int padding = ContextExtensionKt.dpToPxRounded(getContext(), 12);
        reviewFilterLayout.setPadding(reviewFilterLayout.getPaddingLeft(), padding,
                reviewFilterLayout.getPaddingRight(), padding);
    }

    /**
     * Lets the sort container grow with wrapped content and stop centering vertically, so filters
     * can sit below it.
     */
    private static void setRowWrap(RelativeLayout.LayoutParams lpParams) {
        lpParams.height = LayoutParams.WRAP_CONTENT;
        lpParams.removeRule(RelativeLayout.CENTER_VERTICAL);
    }

    private void layoutBelowSortButton(RelativeLayout.LayoutParams lpParams) {
        lpParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        lpParams.addRule(RelativeLayout.BELOW, sortButtonContainer.getId());
        lpParams.topMargin = ContextExtensionKt.dpToPxRounded(getContext(), 10);
    }

    /**
     * Works like onOptionFilterClick: it requests the inverse of the checkbox state and writes
     * widgetName into the image filter's click schemas. Logging reads
     * getFilter().getImageOrVideoFilter(), while the display in setImageFilter reads
     * data.getImageOrVideoFilter().
     */
    private void onImageFilterClick(View imageFilter) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(imageFilter, !imageCheck.isChecked(),
                    ReviewHeaderClickType.REVIEW_IMAGE_FILTER_CLICK);
            LoggingVO loggingVO = null;
            if (reviewSummary != null
                    && reviewSummary.getFilter() != null
                    && reviewSummary.getFilter().getImageOrVideoFilter() != null) {

                loggingVO = reviewSummary.getFilter().getImageOrVideoFilter().getLogging();
                if (loggingVO != null
                        && loggingVO.getClickSchemas() != null
                        && widgetName != null) {

                    for (EventModel eventModel : loggingVO.getClickSchemas()) {
                        if (eventModel != null && eventModel.getMandatory() != null) {
                            eventModel.getMandatory().put("widgetName", widgetName);
                        }
                    }
                }
            }

            logInteractor.isLoggable(loggingVO);
        }
    }

    private void setVisibleDividerFilterLabelList(int visibility) {
        if (dividerFilterLabelList != null) {
            dividerFilterLabelList.setVisibility(visibility);
        }
    }

    /**
     * Sent on every bind that has image filter data, so rebinding the same summary logs the
     * impression again.
     */
    private void logImageFilterImpression(final ReviewSummaryVO data) {
        ImageOrVideoFilterVO imageFilter = data.getImageOrVideoFilter();

        if (imageFilter != null) {
            logInteractor.sendLog(imageFilter.getLogging());
        }
    }

    /**
     * With the latest sort disabled, only Recommended remains: the Latest button and the divider
     * are set to GONE and Recommended is disabled, so it stops taking clicks.
     */
    private void setSortEnabled(boolean enabled) {
        WidgetUtil.setVisibleOrGone(sortByLatest, enabled);
        WidgetUtil.setVisibleOrGone(middleDivider, enabled);
        sortByRecommendation.setEnabled(enabled);
    }

    /**
     * The theme is stored even when null, and only RLUX changes any view. Switching from RLUX to
     * another theme does not undo the RLUX styling already applied.
     */
    public void applyThemeStyle(final Theme theme) {
        this.theme = theme;
        if (theme == null) {
            return;
        }

        switch (theme) {
            default:
                break;
            case RLUX:
                if (reviewFilterLayout != null) {
                    // Both the row and the sort container get wrap-content height with a 58dp
                    // minimum, and the row gets 16dp horizontal padding with no vertical padding.
                    WidgetUtilKt.applyLayoutParams(reviewFilterLayout, ViewGroup.LayoutParams.class, this::adjustReviewFilterLayout);
                    WidgetUtilKt.applyLayoutParams(sortButtonContainer, ViewGroup.LayoutParams.class, this::adjustSortButtonLayout);
                }


                if (sortByRecommendation != null) {
                    // Text color comes from a state list, so selection drives the color, while the
                    // typeface is set separately below. The padding is 5dp on all sides.
                    sortByRecommendation.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_review_rlux_sort_text));
                    sortByRecommendation.setTextSize(14f);
                    int padding = Dp.toPixels(5, getContext());
                    sortByRecommendation.setPadding(padding, padding, padding, padding);
                }

                if (sortByLatest != null) {
                    sortByLatest.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_review_rlux_sort_text));
                    sortByLatest.setTextSize(14f);
                    int padding = Dp.toPixels(5, getContext());
                    sortByLatest.setPadding(padding, padding, padding, padding);
                }

                if (middleDivider != null) {
                    // Under RLUX the divider between the sort buttons gets 2dp horizontal margins.
                    WidgetUtil.setMargins(middleDivider,
                            Dp.toPixels(2, getContext()),
                            0,
                            Dp.toPixels(2, getContext()),
                            0);
                }

                if (imageCheck != null) {
                    imageCheck.applyTheme(theme);
                }

                if (imageFilterText != null) {
                    imageFilterText.setTextSize(14f);
                    imageFilterText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_1000));
                }
                // The bold state is applied again here because earlier selection changes may have
                // run before theme was RLUX.
                if (sortByRecommendation != null) {
                    sortByRecommendation.setTypeface(null, sortByRecommendation.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                }
                if (sortByLatest != null) {
                    sortByLatest.setTypeface(null, sortByLatest.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                }

                if (dividerFilterLabelList != null) {
                    dividerFilterLabelList.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_200));
                    WidgetUtilKt.applyLayoutParams(dividerFilterLabelList, ViewGroup.MarginLayoutParams.class, this::adjustDividerLabelMargins);
                }
                break;
        }
    }

    /**
     * Row height becomes wrap-content with a 58dp minimum and 16dp horizontal padding; vertical
     * padding is set to zero.
     */
    private void adjustReviewFilterLayout(ViewGroup.LayoutParams lpParams) {
        lpParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        reviewFilterLayout.setMinimumHeight(ContextExtensionKt.dpToPxRounded(getContext(), 58));
        final int padding = ContextExtensionKt.dpToPxRounded(getContext(), 16);
        reviewFilterLayout.setPadding(padding, 0, padding, 0);
    }

    /**
     * The sort container keeps the same 58dp minimum as the row so the buttons stay vertically
     * centered.
     */
    private void adjustSortButtonLayout(ViewGroup.LayoutParams lpParams) {
        lpParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sortButtonContainer.setMinimumHeight(ContextExtensionKt.dpToPxRounded(getContext(), 58));
    }

    /**
     * Insets the label divider 16dp from each side.
     */
    private void adjustDividerLabelMargins(ViewGroup.MarginLayoutParams lpParams) {
        final int margin = ContextExtensionKt.dpToPxRounded(getContext(), 16);
        lpParams.setMarginStart(margin);
        lpParams.setMarginEnd(margin);
    }

    /**
     * Runs only for attribute-summary or revamp view types and after applyThemeStyle in
     * bindReviewSummary, so its colors and sizes override the RLUX ones. It also hides the label
     * divider. rds_divider is shown only when there are no compact feedback items in the summary's
     * LLM keyword data.
     */
    private void applySortTextStyle(ReviewSummaryVO data) {
        if (ReviewUiUtilKt.isAttributeSummaryOrRevamp(viewType)) {
            middleDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_200));
            WidgetUtilKt.applyLayoutParams(middleDivider, ViewGroup.MarginLayoutParams.class, this::setMiddleDividerMargin);

            if (sortByRecommendation != null) {
                sortByRecommendation.setTypeface(null, sortByRecommendation.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                sortByRecommendation.setTextSize(14f);
                sortByRecommendation.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_review_sort_text_rds));
            }

            if (sortByLatest != null) {
                sortByLatest.setTypeface(null, sortByLatest.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                sortByLatest.setTextSize(14f);
                sortByLatest.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_review_sort_text_rds));
            }

            if (dividerFilterLabelList != null) {
                dividerFilterLabelList.setVisibility(View.GONE);
            }

            setVisibleIf(findViewById(R.id.rds_divider), data.getLlmKeyword() == null || data.getLlmKeyword().getCompactFeedbackItems() == null);
        }
    }

    private void setVisibleIf(View v, boolean condition) {
        if (v == null) {
            return;
        }
        v.setVisibility(condition ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the button state each time: filled, small, blue, labelled with the filter string
     * and given two local icons. The ImageStyle.TintColor entry is then removed from the button's
     * style.
     */
    private void applyFilterButtonStyle() {
        if (filterButton == null) {
            return;
        }
        final ButtonState state = ButtonAnatomy.buildButton(
                getContext(),
                ButtonAnatomy.Appearance.FILLED,
                Size.SMALL,
                ButtonAnatomy.Color.BLUE,
                getResources().getString(R.string.filter),
                new LocalImage(R.drawable.rds_ic_filter_fill),
                new LocalImage(R.drawable.ic_review_rlux_checked),
                true,
                true
        );
        filterButton.getComponent().setState(state);
        filterButton.applyTheme(Theme.RLUX);
        ButtonUtil.updateButtonStyle(filterButton, builder -> {
            builder.removeStyle(ImageStyle.TintColor.class);
            return null;
        });
    }

    private static boolean isSearchKeyUp(final View view, final int keyCode, final KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Before a search has started, cancel sends an empty query to the listener as a search
     * submission. After a search has started, it clears the text and keeps the user in the field
     * by refocusing and showing the keyboard. In both cases the hint becomes resetText.
     */
    private void handleSearchCancel(SearchBar searchBar, CharSequence resetText, View v) {
        searchBar.setHintText(resetText);

        if (!searchStatus.isSearchStarted()) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(searchBar, "", ReviewHeaderClickType.REVIEW_SEARCH_BAR_CLICK);
            }
        } else {
            searchBar.setText("");
            searchBar.getEditText().requestFocus();
            SoftKeyboardManager.showSoftInput(getContext(), searchBar.getEditText());
        }
    }

    /**
     * Gaining focus marks the search as started, shows the keyboard, sets the reset hint, hides
     * the icon and logs the first click schema. Losing focus picks the placeholder or reset hint
     * from the current text. Both paths then broadcast the text with hasFocus as the started flag
     * and notify the listener.
     */
    private void onSearchFocusChanged(SearchBar searchBar, CharSequence resetText, SearchBoxVO componentVO, View view, boolean hasFocus) {

        if (hasFocus) {
            searchStatus = searchStatus.withSearchStarted(true);
            SoftKeyboardManager.showSoftInput(getContext(), searchBar.getEditText());
            searchBar.setHintText(resetText);
            searchBar.setIconImageVisibility(View.GONE);

            if (componentVO.getLogging() != null) {
                // Click schema 0 is the focus log; onSearchEditorAction uses index 1 for
                // submission. Each index is read only when the list is long enough.
                EventModel eventModel = (componentVO.getLogging().getClickSchemas() != null
                        && !componentVO.getLogging().getClickSchemas().isEmpty()) ? componentVO.getLogging().getClickSchemas().get(0) : null;
                if (eventModel != null) {
                    FluentLogger.createEventBuilder()
                            .withEventModel(eventModel)
                            .send();
                }
            }
        } else {
            if (StringExtentionsKt.isNullOrEmpty(searchBar.getText())) {
                searchBar.setHintText(componentVO.getPlaceholder());
                searchBar.setIconImageVisibility(View.VISIBLE);
            } else {
                searchBar.setHintText(resetText);
                searchBar.setIconImageVisibility(View.GONE);
            }
        }

        searchStream.invoke(new SearchData(searchBar.getText(), searchBar.hashCode(), hasFocus));
        itemClickListener.onItemClick(searchBar, hasFocus, ReviewHeaderClickType.REVIEW_SEARCH_BAR_FOCUS_CHANGED);
    }

    /**
     * IME Search, IME Done and a physical Enter key-down all submit. The typed text is added to
     * the second click schema, the listener receives it, and clearing focus then runs the
     * focus-lost path. Returning true consumes the action even when no listener is set.
     */
    private boolean onSearchEditorAction(SearchBoxVO componentVO, SearchBar searchBar, TextView textView, int actionId, KeyEvent event) {
        final boolean isEnter = actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || isEnterKey(event);

        if (isEnter && itemClickListener != null) {

            if (componentVO.getLogging() != null) {

                EventModel eventModel = (componentVO.getLogging().getClickSchemas() != null
                        && componentVO.getLogging().getClickSchemas().size() > 1) ? componentVO.getLogging().getClickSchemas().get(1) : null;
                if (eventModel != null) {
                    eventModel
                            .getMandatory()
                            .put("reviewSearchInputEntered", searchBar.getText());
                    FluentLogger.createEventBuilder()
                            .withEventModel(eventModel)
                            .send();
                }
            }

            itemClickListener.onItemClick(searchBar, searchBar.getText(), ReviewHeaderClickType.REVIEW_SEARCH_BAR_CLICK);

            clearSearchFocus();
        }
        return true;
    }

    /**
     * Does nothing without a search box. Clearing focus triggers onSearchFocusChanged, and the
     * keyboard is hidden through the edit text's window token.
     */
    public void clearSearchFocus() {
        if (searchBar != null && hasSearchBox()) {
            searchBar.clearFocus();

            SoftKeyboardManager.hideSoftInput(getContext(), searchBar.getEditText().getWindowToken());
        }
    }

    /**
     * Back is seen here before the IME handles it. A focused search field drops focus first, and
     * super still receives the event, so the keyboard closes as usual.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (searchBar != null && event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && hasSearchBox()) {
                if (searchBar.getEditText().isFocused()) {
                    searchBar.clearFocus();
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
