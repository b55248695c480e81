/*
 * Pairs an optional feedback template with optional upload info, both defaulting to null.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class CustomerFeedbackResponseVO(
        val template: CustomerFeedbackTemplateVO? = null,
        val fileUploadInfo: FileUploadInfoVO? = null
) : VO
