/*
 * Holds a review summary's rating count, average, reviews, attachments, app link and survey
 * answers.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field defaults to null; ratingAverage is a Number, so it can be whole or fractional.
 */
data class ReviewSummaryDTO(val ratingCount: Int? = null,
                            val ratingAverage: Number? = null,
                            val reviews: List<ReviewVO>? = null,
                            val attachmentList: AttachmentListVO? = null,
                            val appLink: AppLinkVO? = null,
                            val surveyAnswers: List<SurveyAnswerVO>? = null) : DTO
