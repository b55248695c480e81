/*
 * Same envelope shape carrying a feedback template payload, with every field defaulting to null.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class JsonCustomerFeedbackTemplateVO(
        val rMessage: String? = null,
        val rCode: String? = null,
        val rData: CustomerFeedbackTemplateVO? = null) : VO
