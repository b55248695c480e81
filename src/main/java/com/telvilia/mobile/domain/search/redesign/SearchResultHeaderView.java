/*
 * Header shown above search results. It inflates one layout and toggles its sections: a no-result
 * message with a filter reset button and a recommendation title, a no-hit view, an in-category
 * notice, and a show-all-results checkbox. Each public show or set method first calls
 * setHeaderViewStatus to pick visible sections, then fills that section's text, so the most recent
 * call decides what is shown. The owner attaches click behaviour through the listener setters;
 * this view only changes visibility and text.
 */
package com.telvilia.mobile.domain.search.redesign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.nohit.NoHitView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class SearchResultHeaderView extends LinearLayout {
    /**
     * Each value maps to one fixed visibility set in setHeaderViewStatus.
     */
    public enum SearchResult {
        HAS_RESULT, // 결과 있음
        HAS_RESULT_WITH_CHECKBOX, // 결과 있음 with 체크박스
        HAS_RECOMMEND, // 추천 상품 리스트 보여줘야 할 때
        HAS_NO_HIT,
        HAS_IN_CATEGORY_NO_HIT // 카테고리 변경된 타이틀
    }

    private Button resetFilterButton;
    private RelativeLayout noResultLayout;

    private TextView noResultMsg;
    private View inCategoryNoResultLayout;
    private TextView inCategoryNoResultText;
    private TextView recommendListTitleText;
    private LinearLayout recommendListTitleLayout;
    private NoHitView noHitView;

    /**
     * Marked non-null but assigned only by findViewById in initCheckboxViews, so both depend on
     * the inflated layout containing these ids.
     */
    @NonNull
    private ViewGroup showAllResultsContainer;
    @NonNull
    private AppCompatCheckBox showAllResultsCheckbox;

    public SearchResultHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public SearchResultHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * inflate must run before the lookups below. Everything runs from the constructor, so all
     * fields are set before any public method is called.
     */
    private void initViews() {
        inflate(getContext(), R.layout.common_view_item_header_search, this);
        initNoResultViews();
        initInCategoryViews();
        initCheckboxViews();
        noHitView = findViewById(R.id.no_hit_view);
        initRecommendViews();
    }

    private void initInCategoryViews() {
        inCategoryNoResultLayout = findViewById(R.id.in_category_search_no_result_layout);
        inCategoryNoResultText = findViewById(R.id.in_category_search_no_result_text);
        // Only the background is set here; applyNoResultTextStyle later changes text appearance
        // and padding but leaves the background as is.
        inCategoryNoResultText.setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    private void initNoResultViews() {
        noResultLayout = findViewById(R.id.no_result_layout);
        noResultMsg = findViewById(R.id.no_result_msg);
        resetFilterButton =  findViewById(R.id.reset_filter_btn);
    }

    private void initCheckboxViews() {
        showAllResultsContainer = findViewById(R.id.show_all_results_with_checkbox_container);
        showAllResultsCheckbox = findViewById(R.id.show_all_results_check);
    }

    /**
     * Returns the names joined with ", ", or an empty string when CollectionUtil reports the list
     * as null or empty.
     */
    private String joinFilterNames(List<Filter> filterList) {
        StringBuilder filterNames = new StringBuilder();
        if (CollectionUtil.isNotEmpty(filterList)) {
            if(filterNames.length() > 0) {
                filterNames.append(", ");
            }
            filterNames.append(FilterUtils.getJoinedFilterNames(filterList,", "));
        }

        return filterNames.toString();
    }

    private void initRecommendViews() {
        recommendListTitleLayout = findViewById(R.id.recommend_list_title_layout);
        recommendListTitleText = findViewById(R.id.recommend_list_title_text);
    }



    /**
     * Color resources are read with getString, hence the ResourceType suppression. With filters,
     * the keyword is black and the filter names are blue on their own line. Without filters, the
     * keyword is blue.
     */
    @SuppressLint("ResourceType")
    private void setResultMessage(String keyword, List<Filter> filterList, SchemeSearchFilter schemeSearchFilter){
        // Hidden first so every call starts hidden and only the branches below can show the
        // button.
        resetFilterButton.setVisibility(View.GONE);
        final String blue = getContext().getString(com.telvilia.mobile.design.R.color.primary_blue_01);
        final String  black = getContext().getString(com.telvilia.mobile.design.R.color.primary_black_text_01);

        SpannedUtil.SpannableBuilder streamText = new SpannedUtil.SpannableBuilder();

        if (CollectionUtil.isNotEmpty(filterList)) {
            streamText.append("'", black, true)
                .append(keyword, black, true)
                .append("'", black, true)
                .append(getContext().getString(R.string.msg_search_text02), black, false)
                .appendLineBreak()
                .append(joinFilterNames(filterList), blue, false)
                .appendLineBreak()
                .append(getContext().getString(R.string.msg_search_text03), black, false);

            // Any filter list makes the reset button visible.
            resetFilterButton.setVisibility(View.VISIBLE);
        } else {
            streamText.append("'", blue, true)
                .append(keyword, blue, true)
                .append("'", blue, true)
                .append(getContext().getString(R.string.msg_search_text02), black, false)
                .appendLineBreak()
                .append(getContext().getString(R.string.msg_search_text03), black, false);

            // Without a filter list, the button appears only when a scheme filter exists and
            // reports that it has a filter.
            if (schemeSearchFilter != null && schemeSearchFilter.hasFilter()) {
                resetFilterButton.setVisibility(View.VISIBLE);
            }
        }

        noResultMsg.setText(streamText.build());
    }

    private void applyNoResultTextStyle() {
        inCategoryNoResultText.setTextAppearance(getContext(), R.style.SearchResultHeaderViewNoHitStyle);
        // 16 dp horizontal and 20 dp vertical padding, each converted to pixels separately.
        inCategoryNoResultText.setPadding(Dp.toPixelSize(getContext(), 16), Dp.toPixelSize(getContext(), 20), Dp.toPixelSize(getContext(), 16), Dp.toPixelSize(getContext(), 20));
    }

    @SuppressLint("ResourceType")
    private void setSimpleMessage(@NonNull final String simpleMsg) {
        final String black = getContext().getString(com.telvilia.mobile.design.R.color.primary_black_text_01);
        SpannedUtil.SpannableBuilder streamText = new SpannedUtil.SpannableBuilder();
        streamText.append(simpleMsg, black, false);

        resetFilterButton.setVisibility(View.GONE);
        noResultMsg.setText(streamText.build());
    }

    /**
     * Every case sets all five sections, so the result does not depend on what was visible before.
     * HAS_RECOMMEND is the only case that shows two sections.
     */
    private void setHeaderViewStatus(SearchResult searchResult) {
        switch (searchResult) {
            case HAS_RESULT:
                noResultLayout.setVisibility(GONE);
                noHitView.setVisibility(GONE);
                showAllResultsContainer.setVisibility(GONE);
                recommendListTitleLayout.setVisibility(GONE);
                inCategoryNoResultLayout.setVisibility(GONE);
                break;
            case HAS_RESULT_WITH_CHECKBOX:
                noResultLayout.setVisibility(GONE);
                noHitView.setVisibility(GONE);
                recommendListTitleLayout.setVisibility(GONE);
                inCategoryNoResultLayout.setVisibility(GONE);
                showAllResultsContainer.setVisibility(VISIBLE);
                break;
            case HAS_RECOMMEND:
                noResultLayout.setVisibility(VISIBLE);
                noHitView.setVisibility(GONE);
                recommendListTitleLayout.setVisibility(VISIBLE);
                showAllResultsContainer.setVisibility(GONE);
                inCategoryNoResultLayout.setVisibility(GONE);
                break;
            case HAS_NO_HIT:
                noResultLayout.setVisibility(GONE);
                noHitView.setVisibility(VISIBLE);
                recommendListTitleLayout.setVisibility(GONE);
                showAllResultsContainer.setVisibility(GONE);
                inCategoryNoResultLayout.setVisibility(GONE);
                break;
            case HAS_IN_CATEGORY_NO_HIT:
                noResultLayout.setVisibility(GONE);
                noHitView.setVisibility(GONE);
                recommendListTitleLayout.setVisibility(GONE);
                showAllResultsContainer.setVisibility(GONE);
                inCategoryNoResultLayout.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Resets to HAS_RESULT, which hides everything, then reuses the in-category layout to show the
     * price-sort notice with the no-hit style. Unlike the other show methods, it never changes
     * this view's own visibility.
     */
    public void showPriceSortMessage(boolean isPriceSort) {
        setHeaderViewStatus(SearchResult.HAS_RESULT);
        if (isPriceSort) {
            inCategoryNoResultLayout.setVisibility(VISIBLE);
            inCategoryNoResultText.setText(getContext().getString(R.string.str_price_sort_message));
            applyNoResultTextStyle();
        } else {
            inCategoryNoResultLayout.setVisibility(GONE);
        }
    }

    public void showInCategoryNoHit(Search search) {
        setVisibility(VISIBLE);
        setHeaderViewStatus(SearchResult.HAS_IN_CATEGORY_NO_HIT);

        SpannedUtil.SpannableBuilder stringBuilder = new SpannedUtil.SpannableBuilder();

        stringBuilder.append(getContext().getString(R.string.results_of_all_category), null, false);
        // getFirstPreSelectedFilter is dereferenced directly, so the search must have a
        // pre-selected filter.
        FilterVO filterVO = search.getFirstPreSelectedFilter().getFilterVO();
        if (filterVO != null && filterVO.getName() != null) {
            // The filter name is appended in quotes with the flag set to true, between the
            // all-category prefix and the no-match sentence.
            stringBuilder.append("'" + filterVO.getName() + "'", null, true);
            stringBuilder.appendSpace();
            stringBuilder.append(getContext().getString(R.string.there_is_no_products_that_matched_category), null, false);

            inCategoryNoResultText.setText(stringBuilder.build());
        } else{
            // Without a usable filter name, the whole header is hidden and its sections are reset
            // to HAS_RESULT with the price-sort notice off.
            setVisibility(GONE);
            showPriceSortMessage(false);
        }
    }

    public void showNoHit(String keyword, List<String> keywordList, String description) {
        setVisibility(VISIBLE);
        setHeaderViewStatus(SearchResult.HAS_NO_HIT);
        noHitView.bindResult(keyword, keywordList, description);
    }

    public void showRecommend(String keyword, String simpleMessage, List<Filter> filterList, SchemeSearchFilter schemeSearchFilter) {
        setVisibility(VISIBLE);
        setHeaderViewStatus(SearchResult.HAS_RECOMMEND);

        // A non-empty simpleMessage replaces the keyword and filter text entirely, and also hides
        // the reset button.
        if(StringUtil.isNotEmpty(simpleMessage)) {
            setSimpleMessage(simpleMessage);
        } else{
            setResultMessage(keyword, filterList, schemeSearchFilter);
        }

        recommendListTitleText.setText(getContext().getString(R.string.str_coupang_recommend_deal));
    }

    /**
     * Also switches to HAS_RESULT_WITH_CHECKBOX, hiding every other section that an earlier show
     * call made visible.
     */
    public void setShowAllResultsChecked(boolean showAllResults) {
        setHeaderViewStatus(SearchResult.HAS_RESULT_WITH_CHECKBOX);
        showAllResultsCheckbox.setChecked(showAllResults);
    }

    public void setNoHitViewClickListener(View.OnClickListener clickListener) {
        noHitView.setOnKeywordClickListener(clickListener);
    }

    public void setNoResultFilterResetButtonClickListener(View.OnClickListener clickListener) {
        resetFilterButton.setOnClickListener(clickListener);
    }

    /**
     * This is a click listener, so it fires on user taps but not when setShowAllResultsChecked
     * changes the state in code.
     */
    public void setShowAllResultsCheckbox(@NonNull final OnClickListener onClickListener) {
        showAllResultsCheckbox.setOnClickListener(onClickListener);
    }

}
