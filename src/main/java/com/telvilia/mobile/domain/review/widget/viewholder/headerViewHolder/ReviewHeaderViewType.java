/*
 * Maps each header kind to the data class it accepts, and wraps incoming data in a
 * ReviewHeaderDataWrapper tagged with the matching ReviewViewType. createDataWrapper checks the
 * data with isValidData, which tests it against getDataClass, so a constant's two overrides must
 * agree. Null data or data of the wrong class is not rejected: the wrapper is still created with
 * its view type, but with a null payload.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewListIntroVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewTextBannerVO;

public enum ReviewHeaderViewType {

    /**
     * Every constant overrides both methods, so the base versions at the bottom are not used by
     * any of the constants shown.
     */
    REVIEW_SUMMARY {
        @Override
        public Class getDataClass() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            // Example: a ReviewSummaryVO passes and is wrapped as it is. A ReviewListIntroVO fails
            // isValidData here, which gives a REVIEW_SUMMARY wrapper with null data.
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_SUMMARY, isValidData(data) ? data : null);
        }
    },
    REVIEW_PRODUCT_HEADER {
        @Override
        public Class getDataClass() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_PRODUCT_HEADER, isValidData(data) ? data : null);
        }
    },
    REVIEW_SELLER_HEADER {
        @Override
        public Class getDataClass() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_SELLER_HEADER, isValidData(data) ? data : null);
        }
    },
    REVIEW_LIST_FILTER {
        @Override
        public Class getDataClass() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LIST_FILTER, isValidData(data) ? data : null);
        }
    },
    /**
     * Accepts a ReviewListIntroVO or any subclass of it, because the check uses isAssignableFrom.
     */
    REVIEW_LIST_INTRO {
        @Override
        public Class getDataClass() {
            return ReviewListIntroVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LIST_INTRO, isValidData(data) ? data : null);
        }
    },
    /**
     * Shares ReviewHeaderBannerVO with REVIEW_HEADER_IMAGE. Only the ReviewViewType tag tells the
     * wrappers of these two constants apart.
     */
    REVIEW_LIST_BANNER {
        @Override
        public Class getDataClass() {
            return ReviewHeaderBannerVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_LIST_BANNER, isValidData(data) ? data : null);
        }
    },
    REVIEW_HEADER_IMAGE {
        @Override
        public Class getDataClass() {
            return ReviewHeaderBannerVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_HEADER_IMAGE, isValidData(data) ? data : null);
        }
    },
    /**
     * Like every filter constant here, this one takes ReviewSummaryVO, so one summary object can
     * feed several header kinds.
     */
    REVIEW_SORT_FILTER {
        @Override
        public Class getDataClass() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_SORT_FILTER, isValidData(data) ? data : null);
        }
    },
    REVIEW_PRODUCT_FILTER {
        @Override
        public Class getDataClass() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_PRODUCT_FILTER, isValidData(data) ? data : null);
        }
    },
    REVIEW_SELLER_FILTER {
        @Override
        public Class getDataClass() {
            return ReviewSummaryVO.class;
        }

        @Override
        public ReviewHeaderDataWrapper createDataWrapper(Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_SELLER_FILTER, isValidData(data) ? data : null);
        }
    },
    REVIEW_ATTRIBUTE_FILTER {
        @NonNull
        @Override
        public Class getDataClass() {
            return ReviewSummaryVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper createDataWrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_ATTRIBUTE_FILTER, isValidData(data) ? data : null);
        }
    },
    /**
     * The only constant whose data class is ReviewTextBannerVO.
     */
    REVIEW_TEXT_BANNER {
        @NonNull
        @Override
        public Class getDataClass() {
            return ReviewTextBannerVO.class;
        }

        @NonNull
        @Override
        public ReviewHeaderDataWrapper createDataWrapper(@Nullable Object data) {
            return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_TEXT_BANNER, isValidData(data) ? data : null);
        }
    };

    /**
     * Default data class, which every constant overrides.
     */
    public Class getDataClass() {
        return ReviewSummaryVO.class;
    }

    public boolean isValidData(Object data) {
        // Returns false for null before calling getClass, so null data never throws. Otherwise it
        // is true when the runtime class is getDataClass or a subclass of it.
        return data != null && getDataClass().isAssignableFrom(data.getClass());
    }

    public ReviewHeaderDataWrapper createDataWrapper(Object data) {
        // Always tags the wrapper REVIEW_SUMMARY, so a constant relying on this default would
        // share the summary view type whatever its own name.
        return ReviewHeaderDataWrapper.of(ReviewViewType.REVIEW_SUMMARY, isValidData(data) ? data : null);
    }
}
