/*
 * Serializable data holder for a disclaimer about attachments: a title, a description, a
 * close-button image and logging data, all optional.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class AttachmentDisclaimerVO(
    val title: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null,
    val closeButton: ImageVO? = null,
    val logging: LoggingVO? = null
) : VO, Serializable
