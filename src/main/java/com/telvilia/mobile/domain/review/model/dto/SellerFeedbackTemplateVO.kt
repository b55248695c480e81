/*
 * Carries one seller feedback form: delivery and order identifiers, a single-choice question with
 * positive and negative follow-up sections, and free text with attachments.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so the class can be built with no arguments; numeric ids default
 * to 0 rather than null, so an unset id reads as 0.
 */
data class SellerFeedbackTemplateVO(
    val serviceType: String? = null,
    val title: ImageDescriptionVO? = null,
    val seller: ImageDescriptionVO? = null,
    val deliveryType: String? = null,
    val invoiceNumber: String? = null,
    val deliveryCompanyCode: String? = null,
    val shipmentBoxId: Long = 0,
    val orderId: Long = 0,
    val memberId: Long = 0,
    val completedOrderVendorItemId: Long = 0,
    val sellerReviewId: Long = 0,
    val productId: Long = 0,
    val categoryId: Long = 0,
    val question: SingleChoiceQuestionVO? = null,
    val positiveSubQuestion: QuestionSectionVO? = null,
    val negativeSubQuestion: QuestionSectionVO? = null,
    val content: String? = null,
    val attachments: List<ReviewAttachmentInfoVO>? = null
) : VO
