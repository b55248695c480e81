/*
 * Carries the outcome of submitting feedback: seller and product results, or error info, a modify
 * link and button, and a snack bar message.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so callers must check each before use.
 */
data class CustomerFeedbackSubmitResponseVO(
    val sellerReviewWriteResponse: SellerFeedbackSubmitResponseVO? = null,
    val productReviewWriteResponse: ProductFeedbackSubmitResponseVO? = null,
    val errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo? = null,
    val modifyUrl: String? = null,
    val modifyButton: SubmitButtonVO? = null,
    val errorSnackBarMessage: SnackBarMessageVO? = null
) : VO
