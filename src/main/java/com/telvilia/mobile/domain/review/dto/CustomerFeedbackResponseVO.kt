/*
 * Pairs an optional feedback template with optional file-upload info, and either one may be null.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

data class CustomerFeedbackResponseVO(
        val template: CustomerFeedbackTemplateVO? = null,
        val fileUploadInfo: FileUploadInfoVO? = null
) : VO
