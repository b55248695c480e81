/*
 * Defines a review filter drawer: callers feed it keyword, product-group, rating and review-type
 * data, and it reports the chosen filters through OnOptionSelectListener as a map from filter type
 * to selected values, plus a separate close-button callback.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.view.View;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewFilterType;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SmartFilterDrawerView {
    interface OnOptionSelectListener {
        /**
         * The map may be null.
         */
        void onSelect(@Nullable Map<ReviewFilterType, String[]> filterMap);
    }

    /**
     * 차단어 필터 옵션이 현재 화면에 노출 가능한지 여부를 리턴한다.
     * @return : 차단어 필터 옵션이 현재 화면에 노출 가능한지 여부
     */
    boolean checkIfBlackoutKeywordFilter(boolean isClusterLogic);
    void setOnCloseButtonClickListener(@Nullable View.OnClickListener listener);
    void setOnOptionSelectListener(@NotNull OnOptionSelectListener listener);
    /**
     * Either list may be null.
     */
    void updateKeywordFilter(@Nullable List<?> textFilters, @Nullable List<String> productGroups);
    void updateRatingFilter(@Nullable ReviewRatingSummaryTotalVO ratingSummary, @Nullable List<Integer> selectedRatingList, @Nullable List<String> reviewTypes);
}
