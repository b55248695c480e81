/*
 * Holds one product review for a notification as an immutable VO: ids, text, item details, counts,
 * attachments, survey answers, reviewer data, and blind and highlight state. Its data-class
 * equality and copy cover every listed field.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.domain.review.common.model.dto.BlindReasonVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentHighlightVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerImage
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every parameter has a default, so the class can be built with no arguments. Numbers default to
 * zero, booleans to false, and optional lists and objects to null. blindReason is the only object
 * with a non-null default, a new BlindReasonVO per instance. A zero or null value cannot be told
 * apart from an unset one.
 */
data class ProductReviewNotificationContentVO(
    val reviewId: Long = 0,
    val sellerReviewId: Long = 0,
    val productId: Long = 0,
    val vendorItemId: Long = 0,
    val reviewAt: Long = 0,
    val createdAt: Long = 0,
    val title: String = "",
    val content: String = "",
    val itemId: Long = 0,
    val itemName: String = "",
    val itemImagePath: String = "",
    val price: Int = 0,
    val helpfulTrueCount: Int = 0,
    val attachments: List<ReviewAttachmentInfoVO>? = null,
    val attachmentsBlinded: Boolean = false,
    val videoAttachments: List<ReviewVideoAttachmentInfoVO>? = null,
    val reviewSurveyAnswers: List<ReviewSurveyAnswerVO>? = null,
    val member: ReviewMemberVO? = null,
    val displayWriter: String = "",
    val displayName: String = "",
    val reviewerDisplayImage: ReviewerImage? = null,
    val rating: Int = 0,
    val blinded: Boolean = false,
    val myReview: Boolean = false,
    val contentHighlighting: ReviewContentHighlightVO? = null,
    val blindReason: BlindReasonVO = BlindReasonVO()
) : VO
