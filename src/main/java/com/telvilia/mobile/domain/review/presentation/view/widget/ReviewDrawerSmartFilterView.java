/*
 * Builds the smart-filter drawer's content: a rating list and a keyword list, each rebuilt from
 * scratch by updateRatingFilter and updateKeywordFilter. The rating list holds an overall "all"
 * option plus one option per rating summary. A click on a rating or keyword option makes it the
 * only selected child across both containers and flips the two reset buttons. It then reports the
 * choice to the OnOptionSelectListener as a map from ReviewFilterType to values and fires the
 * close listener. The overall option and the reset buttons share optionClickListener, which
 * reports null to clear all filters. When the summary's drawer type is the revamp type, the layout
 * switches to revamp views before the rating list is built.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.domain.review.dto.ReviewSmartFilterVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewFilterType;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewUiUtilKt;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewDrawerSmartFilterView extends LinearLayout implements SmartFilterDrawerView {

    /**
     * Set by setOnOptionSelectListener; while it is null, clicks still update the selection and
     * close the drawer.
     */
    private OnOptionSelectListener optionSelectListener;

    private RelativeLayout keywordFilterToggle;
    private View keywordFilterLayout;
    private TextView keywordFilterTitle;
    private LinearLayout keywordFilterContainer;

    private LinearLayout ratingFilterContainer;

    private View ratingFilterReset;
    private View keywordFilterReset;

    /**
     * Invoked with a null view when an option is chosen or the revamp title close button is
     * tapped.
     */
    private View.OnClickListener closeButtonClickListener;

    /** Revamp 레이팅 필터 리셋 버튼 — Button v2 컴포넌트 */
    private ButtonComponentView ratingFilterResetRevamp;

    /**
     * Inflation and view lookup happen here, so the update methods can be called right after
     * construction.
     */
    public ReviewDrawerSmartFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * Passes null as the view, so a close listener must not depend on its argument.
     */
    private void invokeCloseListener() {
        if (closeButtonClickListener != null) {
            closeButtonClickListener.onClick(null);
        }
    }

    /**
     * Builds one keyword chip. Clicking it selects only that chip, enables keyword reset, disables
     * rating reset, reports {KEYWORD: [word]} and closes the drawer.
     */
    private View createKeywordOption(ReviewSmartFilterVO keyword, List selectedKeywords) {
        ReviewKeywordFilterOptionView keywordOption = new ReviewKeywordFilterOptionView(getContext());
        keywordOption.setViewData(keyword.getWord());
        ClickHookDispatcher.setOnClickListener(keywordOption, new OnClickListener() {

            @Override
            public void onClick(View view) {
                setSelectOnOption(view);
                setKeywordFilterResetEnabled(true);
                setRatingFilterResetEnabled(false);
                if (optionSelectListener != null) {
                    // The keyword is read back from the clicked view rather than from the captured
                    // VO; the instanceof check guards the cast.
                    if (view instanceof ReviewKeywordFilterOptionView) {
                        Map<ReviewFilterType, String[]> filters = new HashMap();
                        filters.put(ReviewFilterType.KEYWORD, new String[]{((ReviewKeywordFilterOptionView) view).getKeyword()});
                        optionSelectListener.onSelect(filters);
                    }
                }

                invokeCloseListener();
            }
        });

        // Pre-selects the chip when its word is in selectedKeywords, e.g. word "fast" with
        // selectedKeywords ["fast"]. Reset is then enabled, and updateKeywordFilter only turns it
        // off again when selectedKeywords is empty.
        if (CollectionUtil.isNotEmpty(selectedKeywords) && selectedKeywords.contains(keyword.getWord())) {
            keywordOption.setSelected(true);
            setKeywordFilterResetEnabled(true);

        } else {
            keywordOption.setSelected(false);
        }
        return keywordOption;
    }

    /**
     * Shows the total rating count and is selected only when neither a rating nor a keyword is
     * chosen, which is the unfiltered state.
     */
    private View createOverallRatingOption(int ratingCount, List selectedRatings, List selectedKeywords) {
        View ratingOption = LayoutInflater.from(getContext()).inflate(R.layout.review_filter_overall_rating_option_view, ratingFilterContainer, false);
        TextView overallRatingTextTextView = ratingOption.findViewById(R.id.rating_total);
        overallRatingTextTextView.setText(NumberUtil.formatDoubleOrZero(ratingCount));

        // Shares optionClickListener with the reset buttons, so choosing this option clears both
        // filters by reporting null.
        ClickHookDispatcher.setOnClickListener(ratingOption, optionClickListener);

        if (CollectionUtil.isEmpty(selectedRatings) && CollectionUtil.isEmpty(selectedKeywords)) {// 전체보기가 selected 일때
            ratingOption.setSelected(true);
        } else {
            ratingOption.setSelected(false);
        }

        return ratingOption;
    }

    /**
     * Review revamp - 전체평점 필터 옵션 View 생성
     */
    private ReviewRatingFilterOptionRevampView createOverallRatingRevampOption(int ratingCount, List selectedRatings, List selectedKeywords) {
        ReviewRatingFilterOptionRevampView ratingOption = new ReviewRatingFilterOptionRevampView(getContext());
        ratingOption.setOverallRatingItem(ratingCount);

        ClickHookDispatcher.setOnClickListener(ratingOption, optionClickListener);

        // Same selection rule as the classic overall option: selected only with no rating and no
        // keyword chosen.
        if (CollectionUtil.isEmpty(selectedRatings) && CollectionUtil.isEmpty(selectedKeywords)) {// 전체보기가 selected 일때
            ratingOption.setSelected(true);
        } else {
            ratingOption.setSelected(false);
        }

        return ratingOption;
    }

    /**
     * Clicking reports {RATING: [rating as a string]}, e.g. rating 5 becomes "5", and enables
     * rating reset while disabling keyword reset.
     */
    private View createRatingOption(final ReviewSummaryInfoVO ratingOptionVO, List selectedRatings) {
        ReviewRatingFilterOptionView ratingOption = new ReviewRatingFilterOptionView(getContext());
        ratingOption.setViewData(ratingOptionVO);
        ClickHookDispatcher.setOnClickListener(ratingOption, new OnClickListener() {

            @Override
            public void onClick(View view) {
                setSelectOnOption(view);
                setRatingFilterResetEnabled(true);
                setKeywordFilterResetEnabled(false);
                if (optionSelectListener != null) {
                    Map<ReviewFilterType, String[]> filters = new HashMap();
                    filters.put(ReviewFilterType.RATING, new String[]{String.valueOf(ratingOptionVO.getRating())});
                    optionSelectListener.onSelect(filters);
                }

                invokeCloseListener();
            }
        });

        // Matched with List.contains against the option's own getRating() after setViewData, so
        // selectedRatings must hold values that compare equal to that.
        if (CollectionUtil.isNotEmpty(selectedRatings) && selectedRatings.contains(ratingOption.getRating())) {
            ratingOption.setSelected(true);
            setRatingFilterResetEnabled(true);
        } else {
            ratingOption.setSelected(false);
        }

        return ratingOption;
    }

    /**
     * Review revamp - 별점 필터 옵션 View 생성
     */
    private ReviewRatingFilterOptionRevampView createRatingRevampOption(final ReviewSummaryInfoVO ratingOptionVO, List selectedRatings) {
        ReviewRatingFilterOptionRevampView ratingOption = new ReviewRatingFilterOptionRevampView(getContext());
        ratingOption.setViewData(ratingOptionVO);
        ClickHookDispatcher.setOnClickListener(ratingOption, new OnClickListener() {

            @Override
            public void onClick(View view) {
                setSelectOnOption(view);
                setRatingFilterResetEnabled(true);
                setKeywordFilterResetEnabled(false);
                if (optionSelectListener != null) {
                    Map<ReviewFilterType, String[]> filters = new HashMap();
                    // Unlike the classic option, a null summary yields an empty map at click time.
                    if (ratingOptionVO != null) {
                        filters.put(ReviewFilterType.RATING, new String[]{String.valueOf(ratingOptionVO.getRating())});
                    }
                    optionSelectListener.onSelect(filters);
                }

                invokeCloseListener();
            }
        });

        if (CollectionUtil.isNotEmpty(selectedRatings) && selectedRatings.contains(ratingOption.getRating())) {
            ratingOption.setSelected(true);
            setRatingFilterResetEnabled(true);
        } else {
            ratingOption.setSelected(false);
        }

        return ratingOption;
    }

    /**
     * setSelectOnOption first unselects every container child except the clicked view. A reset
     * button clicked from outside both containers therefore leaves every option unselected.
     */
    private final View.OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            setSelectOnOption(view);

            // Only the overall option is re-marked selected; reset buttons never get the selected
            // state.
            if (view.getId() != R.id.rating_filter_reset
                    && view.getId() != R.id.keyword_filter_reset
                    && view.getId() != R.id.rating_filter_reset_revamp) {
                view.setSelected(true);
            }

            // Both resets are disabled because no filter is active after this click.
            setRatingFilterResetEnabled(false);
            setKeywordFilterResetEnabled(false);
            if (optionSelectListener != null) {
                // Null, not an empty map, is the signal to clear all filters.
                optionSelectListener.onSelect(null);
            }
            invokeCloseListener();
        }
    };

    /**
     * The keyword section starts hidden and only appears once updateKeywordFilter adds at least
     * one chip.
     */
    private void initViews() {
        View root = View.inflate(getContext(), R.layout.review_drawer_smart_filter_view, this);

        ratingFilterContainer = root.findViewById(R.id.rating_filter_options_container);
        keywordFilterContainer = root.findViewById(R.id.keyword_filter_options_container);

        ratingFilterReset = root.findViewById(R.id.rating_filter_reset);
        ratingFilterResetRevamp = root.findViewById(R.id.rating_filter_reset_revamp);
        keywordFilterReset = root.findViewById(R.id.keyword_filter_reset);
        setRatingFilterResetEnabled(false);
        setKeywordFilterResetEnabled(false);
        ClickHookDispatcher.setOnClickListener(ratingFilterReset, optionClickListener);
        // findViewById returns null when the id is absent from the inflated layout, so the
        // listener is attached only if the revamp reset exists.
        if (ratingFilterResetRevamp != null) {
            ClickHookDispatcher.setOnClickListener(ratingFilterResetRevamp, optionClickListener);
        }
        ClickHookDispatcher.setOnClickListener(keywordFilterReset, optionClickListener);

        keywordFilterToggle = root.findViewById(R.id.keyword_filter_toggle);
        keywordFilterToggle.setVisibility(GONE);

        keywordFilterLayout = root.findViewById(R.id.layout_keyword_filter);
        keywordFilterLayout.setVisibility(GONE);

        keywordFilterTitle = root.findViewById(R.id.keyword_filter_title);
    }

    /**
     * Review revamp - Drawer 레이아웃 revamp 처리 수행
     */
    private void applyRevampLayout(){
        View rootContainer = findViewById(R.id.root_container);
        rootContainer.setBackgroundResource(R.color.rds_white);
        findViewById(R.id.review_drawer_title).setVisibility(GONE);
        findViewById(R.id.review_drawer_title_revamp).setVisibility(VISIBLE);
        findViewById(R.id.rating_filter_toggle).setVisibility(GONE);
        findViewById(R.id.rating_filter_toggle_revamp).setVisibility(VISIBLE);
        findViewById(R.id.divider1).setVisibility(GONE);
        findViewById(R.id.divider1_revamp).setVisibility(VISIBLE);
        ratingFilterContainer.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.review_divider_filter_drawer_rating));
        findViewById(R.id.divider2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.review_divider_filter_drawer_rating));
        findViewById(R.id.divider3).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.review_divider_filter_drawer_rating));

        // Only the revamp layout wires its title close button, here.
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.title_close_btn), this::onTitleCloseClicked);
    }

    private void onTitleCloseClicked(View view) {
        invokeCloseListener();
    }

    /**
     * Review revamp - 별점 필터 업데이트
     * 전체평점 + 별점별 필터 옵션을 생성하고, 전체평점/별점 텍스트 width를 동일화
     */
    private void updateRatingFilterRevamp(ReviewRatingSummaryTotalVO ratingSummaryTotal, List selectedRatings, List selectedKeywords) {
        // Clears the container first, so repeated updates replace the options rather than append
        // to them.
        ratingFilterContainer.removeAllViews();
        ratingFilterContainer.addView(createOverallRatingRevampOption(ratingSummaryTotal.getRatingCount(), selectedRatings, selectedKeywords));
        List<ReviewRatingFilterOptionRevampView> ratingFilters = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(ratingSummaryTotal.getRatingSummaries())) {
            for (ReviewSummaryInfoVO ratingOptionVO : ratingSummaryTotal.getRatingSummaries()) {
                ReviewRatingFilterOptionRevampView filterOption = createRatingRevampOption(ratingOptionVO, selectedRatings);
                ratingFilterContainer.addView(filterOption);
                ratingFilters.add(filterOption);
            }
        }
        // Only the per-rating options are equalized; the overall option is not in this list.
        ReviewRatingFilterOptionRevampView.Companion.equalizeTitleWidths(ratingFilters);
        // Reset is forced off only when nothing is selected, because a matching option created
        // above may already have enabled it.
        if (CollectionUtil.isEmpty(selectedRatings)) {
            setRatingFilterResetEnabled(false);
        }
    }

    private void setKeywordFilterResetEnabled(boolean isEnabled) {
        if (keywordFilterReset != null) {
            keywordFilterReset.setEnabled(isEnabled);
        }
    }

    private void setRatingFilterResetEnabled(boolean isEnabled) {
        if (ratingFilterReset != null) {
            ratingFilterReset.setEnabled(isEnabled);
        }
        // The revamp button keeps its enabled flag inside a ButtonState, so a copy with the new
        // flag replaces it; nothing happens if no state has been set yet.
        if (ratingFilterResetRevamp != null && ratingFilterResetRevamp.getComponent().getState() != null) {
            ratingFilterResetRevamp.getComponent().setState(((ButtonState) ratingFilterResetRevamp.getComponent().getState()).withEnabled(isEnabled));
        }
    }

    /**
     * Compares children with equals, so only the view passed in is selected, and a view outside
     * both containers leaves all options unselected.
     */
    private void setSelectOnOption(View selectedOption) {
        if (ratingFilterContainer.getChildCount() > 0) {
            for (int i = 0; i < ratingFilterContainer.getChildCount(); i++) {
                if (ratingFilterContainer.getChildAt(i).equals(selectedOption)) {
                    ratingFilterContainer.getChildAt(i).setSelected(true);
                } else {
                    ratingFilterContainer.getChildAt(i).setSelected(false);
                }
            }
        }

        if (keywordFilterContainer.getChildCount() > 0) {
            for (int j = 0; j < keywordFilterContainer.getChildCount(); j++) {
                if (keywordFilterContainer.getChildAt(j).equals(selectedOption)) {
                    keywordFilterContainer.getChildAt(j).setSelected(true);
                } else {
                    keywordFilterContainer.getChildAt(j).setSelected(false);
                }
            }
        }

    }

    @Override
    public boolean checkIfBlackoutKeywordFilter(boolean isKeywordFilterBlocked) {
        if (keywordFilterContainer.getChildCount() > 0) {
            keywordFilterToggle.setVisibility(GONE);
            keywordFilterLayout.setVisibility(GONE);
        }
        return false;
    }

    @Override
    public void setOnCloseButtonClickListener(View.OnClickListener listener) {
        closeButtonClickListener = listener;
    }

    @Override
    public void setOnOptionSelectListener(@NonNull OnOptionSelectListener listener) {
        optionSelectListener = listener;
    }

    @Override
    public void updateKeywordFilter(List keywordFilters, List selectedKeywords) {
        // Rebuilds the chips from keywordFilters, skipping elements that are not
        // ReviewSmartFilterVO or that have an empty word; e.g. words "" and "fast" produce one
        // chip.
        keywordFilterContainer.removeAllViews();
        if (CollectionUtil.isNotEmpty(keywordFilters)) {
            for (int i = 0; i < keywordFilters.size(); i++) {
                if (keywordFilters.get(i) instanceof ReviewSmartFilterVO) {
                    ReviewSmartFilterVO keywordFilterVo = (ReviewSmartFilterVO) keywordFilters.get(i);
                    if (StringUtil.isNotEmpty(keywordFilterVo.getWord())) {
                        keywordFilterContainer.addView(createKeywordOption(keywordFilterVo, selectedKeywords));
                    }
                }
            }
        }

        // Section visibility follows the chip count, so an empty or fully skipped list hides it.
        final boolean showKeywordFilter = keywordFilterContainer.getChildCount() > 0;
        keywordFilterToggle.setVisibility(showKeywordFilter ? VISIBLE : GONE);
        keywordFilterLayout.setVisibility(showKeywordFilter ? VISIBLE : GONE);

        if (CollectionUtil.isEmpty(selectedKeywords)) {
            setKeywordFilterResetEnabled(false);
        }
    }

    @Override
    public void updateRatingFilter(ReviewRatingSummaryTotalVO ratingSummaryTotal, List selectedRatings, List selectedKeywords) {
        // A null summary leaves the current rating options untouched.
        if (ratingSummaryTotal == null) {
            return;
        }

        // Revamp drawers take the separate path and return early, so the classic options below are
        // not built.
        if (ReviewUiUtilKt.isReviewRevamp(ratingSummaryTotal.getDrawerViewType())) {
            applyRevampLayout();
            updateRatingFilterRevamp(ratingSummaryTotal, selectedRatings, selectedKeywords);
            return;
        }

        ratingFilterContainer.removeAllViews();
        ratingFilterContainer.addView(createOverallRatingOption(ratingSummaryTotal.getRatingCount(), selectedRatings, selectedKeywords));
        if (CollectionUtil.isNotEmpty(ratingSummaryTotal.getRatingSummaries())) {
            for (final ReviewSummaryInfoVO ratingOptionVO : ratingSummaryTotal.getRatingSummaries()) {
                ratingFilterContainer.addView(createRatingOption(ratingOptionVO, selectedRatings));
            }
        }
        // As in the revamp path, a pre-selected rating keeps reset enabled, and only an empty
        // selection turns it off.
        if (CollectionUtil.isEmpty(selectedRatings)) {
            setRatingFilterResetEnabled(false);
        }
    }

}
