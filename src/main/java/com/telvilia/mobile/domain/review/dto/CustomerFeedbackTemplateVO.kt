/*
 * Holds the settings and content for a feedback writing screen. @SerializedName binds the seller
 * and product templates to the JSON keys sellerReviewWriteTemplateDto and
 * productReviewWriteTemplateDto instead of their property names.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A bare
 * instance has null for every field except directInputMode, which is false.
 */
data class CustomerFeedbackTemplateVO(
    val unifiedHorizontalMargin: Int? = null,
    val directInputMode: Boolean = false,
    val title: List<TextAttributeVO>? = null,
    val submitUrl: String? = null,
    @SerializedName("sellerReviewWriteTemplateDto")
    val sellerTemplate: SellerFeedbackTemplateVO? = null,
    @SerializedName("productReviewWriteTemplateDto")
    val productTemplate: ProductFeedbackTemplateVO? = null,
    val submitButton: SubmitButtonVO? = null,
    val errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo? = null,
    val disclaimer: AttachmentDisclaimerVO? = null,
    val bottomAreaMargin: Int? = null,
    val type: TemplateEditType? = null,
    val ghostLogging: LoggingVO? = null
) : VO
