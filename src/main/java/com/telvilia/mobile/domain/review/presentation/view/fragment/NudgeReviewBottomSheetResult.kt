/*
 * Carries the outcome of the nudge review bottom sheet: an error message, a submit response, a
 * follow-up type or a modify URL, all optional and null by default.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import com.telvilia.mobile.domain.review.dto.ProductFeedbackSubmitResponseVO
import java.io.Serializable

data class NudgeReviewBottomSheetResult(
    val errorMessage: String? = null,
    val productReviewWriteResponse: ProductFeedbackSubmitResponseVO? = null,
    val type: ResultType? = null,
    val modifyUrl: String? = null
): Serializable {
    /**
     * Only one follow-up action is defined.
     */
    enum class ResultType {
        GO_TO_CUSTOMER_FEEDBACK_PAGE
    }
}
