/*
 * Maps each review header section to the data class it accepts and to a ReviewHeaderDataWrapper
 * tagged with the matching ReviewViewType. Each constant's wrapper runs the input through
 * isDataAvailable, which compares it with that constant's getDataType. Input of the wrong class,
 * or null, is still wrapped, but with null data instead of being rejected. Several constants
 * accept the same class, so one ReviewSummaryVO or LLMKeywordVO can feed several sections. The
 * static helpers turn a version string from the caller into the matching LLM keyword or smart
 * summary constant.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBannerVO;
import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBottomSheetInfo;
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewEmptyVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSmartSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewTextBannerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewTranslationToggleVO;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.dto.ReviewListIntroVO;

/**
 * Each constant shown overrides both getDataType and wrapper, so the base versions at the bottom
 * of the enum are not reached through these constants. A new constant that skips the overrides
 * would expect ReviewSummaryVO and be tagged REVIEW_SUMMARY.
 */
public enum ReviewHeaderViewType {
    REVIEW_SUMMARY {
        @Override
        public Class getDataType() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper wrapper(Object data) {
            // Worked case: REVIEW_SUMMARY.wrapper(new ReviewListIntroVO(...)) fails the class
            // check and yields a wrapper of REVIEW_SUMMARY with null data. A ReviewSummaryVO, or
            // any subclass of it, is passed through unchanged.
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_SUMMARY, isDataAvailable(data) ? data : null);
        }
    },
    /**
     * REVIEW_SUMMARY, REVIEW_PRODUCT_HEADER, REVIEW_LIST_FILTER, REVIEW_SORT_FILTER and
     * REVIEW_PRODUCT_FILTER all accept ReviewSummaryVO. The same summary object can therefore back
     * each of these sections, and only the ReviewViewType tag differs.
     */
    REVIEW_PRODUCT_HEADER {
        @Override
        public Class getDataType() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper wrapper(Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_PRODUCT_HEADER, isDataAvailable(data) ? data : null);
        }
    },
    REVIEW_LIST_FILTER {
        @Override
        public Class getDataType() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper wrapper(Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_LIST_FILTER, isDataAvailable(data) ? data : null);
        }
    },
    REVIEW_LIST_INTRO {
        @Override
        public Class getDataType() {
            return ReviewListIntroVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper wrapper(Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_LIST_INTRO, isDataAvailable(data) ? data : null);
        }
    },
    /**
     * The list banner and the header image both accept ReviewHeaderBannerVO and differ only in the
     * ReviewViewType they produce.
     */
    REVIEW_LIST_BANNER {
        @Override
        public Class getDataType() {
            return ReviewHeaderBannerVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper wrapper(Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_LIST_BANNER, isDataAvailable(data) ? data : null);
        }
    },
    REVIEW_HEADER_IMAGE {
        @Override
        public Class getDataType() {
            return ReviewHeaderBannerVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper wrapper(Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_HEADER_IMAGE, isDataAvailable(data) ? data : null);
        }
    },
    REVIEW_SORT_FILTER {
        @Override
        public Class getDataType() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper wrapper(Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_SORT_FILTER, isDataAvailable(data) ? data : null);
        }
    },
    REVIEW_PRODUCT_FILTER {
        @Override
        public Class getDataType() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper wrapper(Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_PRODUCT_FILTER, isDataAvailable(data) ? data : null);
        }
    },
    REVIEW_TEXT_BANNER {
        @NonNull
        @Override
        public Class getDataType() {
            return ReviewTextBannerVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_TEXT_BANNER, isDataAvailable(data) ? data : null);
        }
    },

    REVIEW_TRANSLATION_TOGGLE {
        @NonNull
        @Override
        public Class getDataType() {
            return ReviewTranslationToggleVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_TRANSLATION_TOGGLE, isDataAvailable(data) ? data : null);
        }
    },

    REVIEW_EMPTY_VIEW {
        @NonNull
        @Override
        public Class getDataType() {
            return ReviewEmptyVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper
                    .of(ReviewViewType.REVIEW_EMPTY_VIEW, isDataAvailable(data) ? data : null);
        }
    },

    /**
     * This constant and REVIEW_LLM_SMART_SUMMARY_V2 accept the same ReviewSmartSummaryVO. Which
     * one is used is decided by getLLMSmartSummaryViewType, not by the data.
     */
    REVIEW_LLM_SMART_SUMMARY {
        @NonNull
        @Override
        public Class getDataType() {
            return ReviewSmartSummaryVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LLM_SMART_SUMMARY,
                    isDataAvailable(data) ? data : null);
        }
    },
    /**
     * The four keyword constants and REVIEW_LLM_SUMMARY_ITEM all accept LLMKeywordVO. The keyword
     * variant is chosen from a version string by getLLMKeywordViewType.
     */
    REVIEW_LLM_KEYWORD {
        @NonNull
        @Override
        public Class getDataType() {
            return LLMKeywordVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LLM_KEYWORD, isDataAvailable(data) ? data : null);
        }
    },

    REVIEW_LLM_SMART_SUMMARY_V2 {
        @NonNull
        @Override
        public Class getDataType() {
            return ReviewSmartSummaryVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LLM_SMART_SUMMARY_V2,
                    isDataAvailable(data) ? data : null);
        }
    },
    REVIEW_LLM_KEYWORD_V2 {
        @NonNull
        @Override
        public Class getDataType() {
            return LLMKeywordVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LLM_KEYWORD_V2, isDataAvailable(data) ? data : null);
        }
    },

    REVIEW_LLM_KEYWORD_V3 {
        @NonNull
        @Override
        public Class getDataType() {
            return LLMKeywordVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LLM_KEYWORD_V3, isDataAvailable(data) ? data : null);
        }
    },

    REVIEW_LLM_KEYWORD_V4 {
        @NonNull
        @Override
        public Class getDataType() {
            return LLMKeywordVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LLM_KEYWORD_V4, isDataAvailable(data) ? data : null);
        }
    },

    REVIEW_LLM_SUMMARY_ITEM {
        @NonNull
        @Override
        public Class getDataType() {
            return LLMKeywordVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LLM_SUMMARY_ITEM, isDataAvailable(data) ? data : null);
        }
    },

    REVIEW_INCENTIVIZE_BANNER {
        @NonNull
        @Override
        public Class getDataType() {
            return IncentivizeBannerVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_INCENTIVIZE_BANNER, isDataAvailable(data) ? data : null);
        }
    },

    REVIEW_INCENTIVIZE_BANNER_BOTTOM_SHEET_HEADER {
        @NonNull
        @Override
        public Class getDataType() {
            return IncentivizeBottomSheetInfo.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper wrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_INCENTIVIZE_BANNER_BOTTOM_SHEET_HEADER, isDataAvailable(data) ? data : null);
        }
    },
    /**
     * This lone semicolon ends the constant list, which the language requires before the enum's
     * own methods can follow.
     */
    ;

    @NonNull
    public static ReviewHeaderViewType getLLMKeywordViewType(@Nullable String keywordVersion) {
        // The literal goes first, so a null version returns false instead of throwing. The match
        // ignores case: "v3" gives REVIEW_LLM_KEYWORD_V3. Null, empty or unrecognised values such
        // as "V5" fall through to the plain REVIEW_LLM_KEYWORD.
        if ("V2".equalsIgnoreCase(keywordVersion)) {
            return REVIEW_LLM_KEYWORD_V2;
        }
        if ("V3".equalsIgnoreCase(keywordVersion)) {
            return REVIEW_LLM_KEYWORD_V3;
        }
        if ("V4".equalsIgnoreCase(keywordVersion)) {
            return REVIEW_LLM_KEYWORD_V4;
        }
        return REVIEW_LLM_KEYWORD;
    }

    @NonNull
    public static ReviewHeaderViewType getLLMSmartSummaryViewType(@Nullable String smartSummaryVersion) {
        // Only "V2", in any case, selects the V2 smart summary. Null and every other value give
        // REVIEW_LLM_SMART_SUMMARY.
        if ("V2".equalsIgnoreCase(smartSummaryVersion)) {
            return REVIEW_LLM_SMART_SUMMARY_V2;
        }
        return REVIEW_LLM_SMART_SUMMARY;
    }

    /**
     * This is the fallback data class for a constant that does not override it. Each constant
     * above does override it.
     */
    public Class getDataType() {
        return ReviewSummaryVO.class;
    }

    public boolean isDataAvailable(Object data) {
        // The null test runs first because data.getClass() would throw on null. isAssignableFrom
        // accepts the exact class or any subclass of the expected type.
        return data != null && getDataType().isAssignableFrom(data.getClass());
    }

    /**
     * This fallback always tags the wrapper REVIEW_SUMMARY, whichever constant it is called on. It
     * is correct only for a constant that also keeps the default ReviewSummaryVO data type.
     */
    public ReviewHeaderDataWrapper wrapper(Object data) {
        return ReviewHeaderDataWrapper
                .of(ReviewViewType.REVIEW_SUMMARY, isDataAvailable(data) ? data : null);
    }
}
