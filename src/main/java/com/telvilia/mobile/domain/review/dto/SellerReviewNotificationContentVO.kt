/*
 * Holds the data for one seller review notification: styled text lists for product name, content,
 * complaint and review time, plus attached images, the reviewer, seller feedback and blind state.
 * Being a data class with every property defaulted, it can be built from no arguments and gains
 * value equality and copy.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.review.common.model.dto.BlindReasonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Ids default to 0, reportUrl to an empty string and both flags to false, so those values stand
 * for unset fields.
 */
data class SellerReviewNotificationContentVO (
        val attachments: List<ImageVO>? = null,
        val blindReason: BlindReasonVO? = null,
        val blinded: Boolean = false,
        val complaint: List<TextAttributeVO>? = null,
        val content: List<TextAttributeVO>? = null,
        val feedback: ImageDescriptionVO? = null,
        val myReview: Boolean = false,
        val productId: Long = 0,
        val productName: List<TextAttributeVO>? = null,
        val reportUrl: String = "",
        val reviewer: ReviewerVO? = null,
        val sellerReviewAt: List<TextAttributeVO>? = null,
        val sellerReviewId: Long = 0,
        val vendorItemId: Long = 0,
) : VO
