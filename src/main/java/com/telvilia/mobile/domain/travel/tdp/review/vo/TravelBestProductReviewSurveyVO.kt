/*
 * Serializable value holding one survey question, its average rating (0.0 by default) and rating
 * text.
 */
package com.telvilia.mobile.domain.travel.tdp.review.vo

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class TravelBestProductReviewSurveyVO (
        var question: String? = null,
        var ratingAverage: Double = 0.toDouble(),
        var ratingText: String? = null
) : Serializable, VO
