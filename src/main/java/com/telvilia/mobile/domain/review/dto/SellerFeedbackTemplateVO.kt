/*
 * Holds the data for one seller-feedback form as an immutable VO: order, shipment, product and
 * review IDs, a single-choice question with positive and negative follow-up sections, and written
 * content with attachments.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so omitted fields come back null, or 0 for numeric IDs; a 0 ID
 * cannot be told apart from a missing one.
 */
data class SellerFeedbackTemplateVO(
    val serviceType: String? = null,
    val title: ImageDescriptionVO? = null,
    val seller: ImageDescriptionVO? = null,
    val deliveryType: String? = null,
    val invoiceNumber: String? = null,
    val deliveryCompanyCode: String? = null,
    val shipmentBoxId: Long =0,
    val orderId: Long =0,
    @Deprecated(message = "Removed in 100301 launch to B")
    val memberId: Long =0,
    val completedOrderVendorItemId: Long =0,
    val sellerReviewId: Long =0,
    val productId: Long =0,
    val categoryId: Long =0,
    val question: SingleChoiceQuestionVO? = null,
    val positiveSubQuestion: QuestionSectionVO? = null,
    val negativeSubQuestion: QuestionSectionVO? = null,
    val content: String? = null,
    val attachments: List<ReviewAttachmentInfoVO>? = null,
    val attachImageInfo: AttachImageInfoVO? = null,
    val logging: LoggingVO? = null
) : VO
