/*
 * Bundles the outcome of a feedback submission into one value object: separate seller and product
 * results, error details and an error snack-bar message, plus URLs, a modify button and rich-text
 * lists.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Each field is nullable and defaults to null, so callers set only the parts that apply, and an
 * empty instance is valid.
 */
data class CustomerFeedbackSubmitResponseVO(
    val sellerReviewWriteResponse: SellerFeedbackSubmitResponseVO? = null,
    val productReviewWriteResponse: ProductFeedbackSubmitResponseVO? = null,
    val errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo? = null,
    val modifyUrl: String? = null,
    val closeButtonBehavior: String? = null,
    val modifyButton: SubmitButtonVO? = null,
    val errorSnackBarMessage: SnackBarMessageVO? = null,
    val reviewCompletePageUrl: String? = null,
    val requestQuestUrl: String? = null,
    val descriptionUnderThumbnail: List<RichTextItemVO<*>>? = null,
    val deadlineInfo: List<RichTextItemVO<*>>? = null
) : VO
