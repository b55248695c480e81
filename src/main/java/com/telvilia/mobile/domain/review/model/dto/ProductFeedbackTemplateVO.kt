/*
 * Bundles a title, the completed order vendor item, a write template and existing review content
 * for product feedback; each part may be null.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

/**
 * Gson's SerializedName maps the JSON keys completedOrderVendorItem, reviewTemplateDto and review
 * onto product, writeTemplate and reviewContent, while title keeps its own key.
 */
data class ProductFeedbackTemplateVO(
    val title: ImageDescriptionVO? = null,
    @SerializedName("completedOrderVendorItem") val product: CompletedOrderVendorItemVO? = null,
    @SerializedName("reviewTemplateDto") val writeTemplate: WriteTemplateVO? = null,
    @SerializedName("review") val reviewContent: ReviewContentVO? = null
): VO
