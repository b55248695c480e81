/*
 * Describes the feedback form: title text, submit URL, seller and product templates, submit button
 * and error info.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the two template JSON keys into the shorter property names, and every property
 * defaults to null.
 */
data class CustomerFeedbackTemplateVO(
    val title: List<TextAttributeVO>? = null,
    val submitUrl: String? = null,
    @SerializedName("sellerReviewWriteTemplateDto")
    val sellerTemplate: SellerFeedbackTemplateVO? = null,
    @SerializedName("productReviewWriteTemplateDto")
    val productTemplate: ProductFeedbackTemplateVO? = null,
    val submitButton: SubmitButtonVO? = null,
    val errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo? = null
) : VO
