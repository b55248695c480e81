/*
 * Builds the review filter drawer, with a rating section (a total option plus one option per
 * rating) and a keyword section, and keeps one selection across both sections. setRatingSummary
 * and setKeywordFilters rebuild their sections and preselect options that match the selections
 * passed in. A tap selects only the tapped option and enables its own section's reset button while
 * disabling the other. It then reports a map keyed by RATING or KEYWORD to the select listener, or
 * null for the total option and the reset buttons, and finally invokes the close listener.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewFilterType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewSmartFilterVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewDrawerSmartFilterView extends LinearLayout {
    public interface OnOptionSelectListener {
        void onOptionSelected(Map<ReviewFilterType, String[]> optionValueMap);
    }

    private LinearLayout ratingOptionsContainer;
    private LinearLayout keywordOptionsContainer;
    private View ratingResetButton;
    private View keywordResetButton;
    /**
     * Receives a one-entry map per tap, or null when no filter applies.
     */
    private OnOptionSelectListener optionSelectListener;
    private RelativeLayout keywordToggle;
    private View keywordFilterLayout;
    private TextView keywordTitle;
    /**
     * Invoked with a null view after every selection, so it must not rely on its argument.
     */
    private View.OnClickListener closeButtonClickListener;

    /**
     * Shared by the total option and both reset buttons. A reset button is in neither container,
     * so a reset tap leaves no option selected, while a tap on the total option selects it. Both
     * resets are then disabled, and a null map is reported.
     */
    private final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectOnOption(v);
            if (v.getId() != R.id.rating_filter_reset && v.getId() != R.id.keyword_filter_reset) {
                v.setSelected(true);
            }
            setRatingFilterResetEnabled(false);
            setKeywordFilterResetEnabled(false);
            if (optionSelectListener != null) {
                optionSelectListener.onOptionSelected(null);
            }
            notifyCloseButtonClicked();
        }
    };

    public ReviewDrawerSmartFilterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void notifyCloseButtonClicked() {
        if (closeButtonClickListener != null) {
            closeButtonClickListener.onClick(null);
        }
    }

    /**
     * Each keyword option has its own click handler, which reports the single tapped keyword under
     * KEYWORD.
     */
    private View createKeywordOption(final ReviewSmartFilterVO filterVO, final List<String> selectedKeywords) {
        final ReviewKeywordFilterOptionView view = new ReviewKeywordFilterOptionView(getContext());
        view.setViewData(filterVO.getWord());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectOnOption(v);
                setKeywordFilterResetEnabled(true);
                setRatingFilterResetEnabled(false);
                // The instanceof check guards the cast; the keyword sent is read from the tapped
                // view.
                if (optionSelectListener != null && v instanceof ReviewKeywordFilterOptionView) {
                    final ReviewKeywordFilterOptionView keywordOptionView = ((ReviewKeywordFilterOptionView) v);
                    final Map<ReviewFilterType, String[]> keywordOptionValueMap = new HashMap<>();
                    keywordOptionValueMap.put(ReviewFilterType.KEYWORD, new String[]{keywordOptionView.getKeyword()});
                    optionSelectListener.onOptionSelected(keywordOptionValueMap);
                }
                notifyCloseButtonClicked();
            }
        });

        // 선택여부 확인
        if (CollectionUtil.isNotEmpty(selectedKeywords) && selectedKeywords.contains(filterVO.getWord())) {
            // Preselected when its word is in selectedKeywords, which also enables the keyword
            // reset.
            view.setSelected(true);
            setKeywordFilterResetEnabled(true);
        } else {
            view.setSelected(false);
        }
        return view;
    }

    /**
     * Shows the overall rating count formatted by NumberUtil and is preselected only when neither
     * ratings nor keywords are selected; with selectedRatings [5] and no keywords, it starts
     * deselected.
     */
    private View createTotalRatingOption(final int definitionTotalCount, final List<Integer> selectedRatings, final List<String> selectedKeywords) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.review_filter_overall_rating_option_view, ratingOptionsContainer, false);
        final TextView textView = (TextView) view.findViewById(R.id.rating_total);
        textView.setText(NumberUtil.format(definitionTotalCount));
        view.setOnClickListener(optionClickListener);

        // 선택여부 확인
        if (CollectionUtil.isEmpty(selectedRatings) && CollectionUtil.isEmpty(selectedKeywords)) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }

        return view;
    }

    private View createRatingOption(final ReviewSummaryInfoVO summary, final List<Integer> selectedRatings) {
        final ReviewRatingFilterOptionView view = new ReviewRatingFilterOptionView(getContext());

        view.setViewData(summary);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectOnOption(v);
                setRatingFilterResetEnabled(true);
                setKeywordFilterResetEnabled(false);
                if (optionSelectListener != null) {
                    final Map<ReviewFilterType, String[]> ratingOptionValueMap = new HashMap<>();
                    // The rating is sent as its string form in a one-element array.
                    ratingOptionValueMap.put(ReviewFilterType.RATING, new String[]{String.valueOf(summary.getRating())});
                    optionSelectListener.onOptionSelected(ratingOptionValueMap);
                }
                notifyCloseButtonClicked();
            }
        });

        // 선택여부 확인
        if (CollectionUtil.isNotEmpty(selectedRatings) && selectedRatings.contains(view.getRating())) {
            view.setSelected(true);
            setRatingFilterResetEnabled(true);
        } else {
            view.setSelected(false);
        }

        return view;
    }

    /**
     * Both reset buttons start disabled, and the keyword section stays hidden until
     * setKeywordFilters adds at least one option.
     */
    private void initView() {
        final View rootView = LinearLayout.inflate(getContext(), R.layout.review_drawer_smart_filter_view, this);

        ratingOptionsContainer = (LinearLayout) rootView.findViewById(R.id.rating_filter_options_container);
        keywordOptionsContainer = (LinearLayout) rootView.findViewById(R.id.keyword_filter_options_container);
        ratingResetButton = rootView.findViewById(R.id.rating_filter_reset);
        keywordResetButton = rootView.findViewById(R.id.keyword_filter_reset);
        setRatingFilterResetEnabled(false);
        setKeywordFilterResetEnabled(false);
        ratingResetButton.setOnClickListener(optionClickListener);
        keywordResetButton.setOnClickListener(optionClickListener);

        keywordToggle = rootView.findViewById(R.id.keyword_filter_toggle);
        keywordToggle.setVisibility(View.GONE);
        keywordFilterLayout = rootView.findViewById(R.id.layout_keyword_filter);
        keywordFilterLayout.setVisibility(View.GONE);
        keywordTitle = rootView.findViewById(R.id.keyword_filter_title);
    }

    private void setKeywordFilterResetEnabled(boolean enabled) {
        if (keywordResetButton != null) {
            keywordResetButton.setEnabled(enabled);
        }
    }

    private void setRatingFilterResetEnabled(boolean enabled) {
        if (ratingResetButton != null) {
            ratingResetButton.setEnabled(enabled);
        }
    }

    /**
     * Selects the child equal to v in both containers and deselects all the others, giving one
     * selection across the drawer; a v outside both containers deselects everything.
     */
    private void setSelectOnOption(final View v) {
        if (ratingOptionsContainer.getChildCount() > 0) {
            for (int i = 0; i < ratingOptionsContainer.getChildCount(); i++) {
                if (ratingOptionsContainer.getChildAt(i).equals(v)) {
                    ratingOptionsContainer.getChildAt(i).setSelected(true);
                } else {
                    ratingOptionsContainer.getChildAt(i).setSelected(false);
                }
            }
        }
        if (keywordOptionsContainer.getChildCount() > 0) {
            for (int i = 0; i < keywordOptionsContainer.getChildCount(); i++) {
                if (keywordOptionsContainer.getChildAt(i).equals(v)) {
                    keywordOptionsContainer.getChildAt(i).setSelected(true);
                } else {
                    keywordOptionsContainer.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    /**
     * Rebuilds the keyword section from scratch, skipping elements that are not
     * ReviewSmartFilterVO or that have a blank word.
     */
    public void setKeywordFilters(final List filters, final List<String> selectedKeywords) {
        keywordOptionsContainer.removeAllViews();
        if (CollectionUtil.isNotEmpty(filters)) {
            ReviewSmartFilterVO filterVO;
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i) instanceof ReviewSmartFilterVO) {
                    filterVO = (ReviewSmartFilterVO) filters.get(i);
                    if (StringUtil.isNotBlank(filterVO.getWord())) {
                        keywordOptionsContainer.addView(createKeywordOption(filterVO, selectedKeywords));
                    }
                }
            }
        }
        // The toggle and the section are shown only if at least one keyword option was added.
        boolean visible = keywordOptionsContainer.getChildCount() > 0;
        keywordToggle.setVisibility(visible ? View.VISIBLE : View.GONE);
        keywordFilterLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // With no selected keywords the reset is disabled; otherwise it keeps the state set while
        // the options were created.
        if (CollectionUtil.isEmpty(selectedKeywords)) {
            setKeywordFilterResetEnabled(false);
        }
    }

    /**
     * A null summary returns before anything is cleared, so the previous rating options stay.
     * Otherwise the total option goes first, followed by one option per summary in list order.
     */
    public void setRatingSummary(final ReviewRatingSummaryTotalVO summary, final List<Integer> selectedRatings, final List<String> selectedKeywords) {
        if (summary == null) {
            return;
        }
        ratingOptionsContainer.removeAllViews();
        ratingOptionsContainer.addView(createTotalRatingOption(summary.getRatingCount(), selectedRatings, selectedKeywords));
        if (CollectionUtil.isNotEmpty(summary.getRatingSummaries())) {
            for (final ReviewSummaryInfoVO ratingSummary : summary.getRatingSummaries()) {
                ratingOptionsContainer.addView(createRatingOption(ratingSummary, selectedRatings));
            }
        }
        // The reset is disabled when no rating is selected; a matching option may have enabled it
        // during creation.
        if (CollectionUtil.isEmpty(selectedRatings)) {
            setRatingFilterResetEnabled(false);
        }
    }

    public void setOnCloseButtonClickListener(final View.OnClickListener closeButtonClickListener) {
        this.closeButtonClickListener = closeButtonClickListener;
    }

    /**
     * Replaces any earlier listener; while it is null, selections are not reported, but the close
     * listener still runs.
     */
    public void setOnOptionSelectListener(OnOptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }
}
