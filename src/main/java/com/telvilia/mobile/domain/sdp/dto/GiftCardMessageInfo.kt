/*
 * Holds the settings for a gift card message field: styled title, default message, font size, hint
 * text and colour, limit info and logging.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All fields are nullable and default to null.
 */
data class GiftCardMessageInfo(
    val title: List<TextAttributeVO>? = null,
    val contentFontSize: Int? = null,
    val hintContent: String? = null,
    val hintColor: String? = null,
    val defaultMessage: List<TextAttributeVO>? = null,
    val limitInfo: LimitInfo? = null,
    val logging: LoggingVO? = null,
) : DTO
