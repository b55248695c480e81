/*
 * Gathers what a review form needs: the product being reviewed, a write template, any review
 * already written and attached image info, plus logging and an incentive nudge.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys completedOrderVendorItem, reviewTemplateDto and review to product,
 * writeTemplate and reviewContent; the other fields default to null or false.
 */
data class ProductFeedbackTemplateVO(
        val title: ImageDescriptionVO? = null,

        @SerializedName("completedOrderVendorItem")
        val product: CompletedOrderVendorItemVO? = null,

        @SerializedName("reviewTemplateDto")
        val writeTemplate: WriteTemplateVO? = null,

        // 작성된 리뷰의 정보
        @SerializedName("review")
        val reviewContent: ReviewContentVO? = null,

        // 첨부한 이미지 정보
        val attachImageInfo: AttachImageInfoVO? = null,
        val logging: LoggingVO? = null,
        val incentiveNudge: IncentiveNudgeVO? = null,
        val shouldExcludeSpacingCount: Boolean = false
) : VO {
}
