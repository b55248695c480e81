/*
 * Pairs a feedback template type with its list of review images.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

data class ImageAttachmentResultVO(val type: FeedbackTemplateType, val dataList: List<ReviewImageVO>) : VO
