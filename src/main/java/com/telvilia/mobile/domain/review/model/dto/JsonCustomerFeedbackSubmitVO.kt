/*
 * Wraps a feedback-submit reply as message, code and payload, each nullable and defaulting to
 * null.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class JsonCustomerFeedbackSubmitVO (
        val rMessage: String? = null,
        val rCode: String? = null,
        val rData: CustomerFeedbackSubmitResponseVO? = null) : VO
