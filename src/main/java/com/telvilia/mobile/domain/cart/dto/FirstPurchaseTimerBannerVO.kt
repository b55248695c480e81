/*
 * Carries the display data for a first-purchase timer banner as a read-only VO: colour, rich text,
 * a leading image, a countdown value and logging.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so callers may set any subset.
 */
data class FirstPurchaseTimerBannerVO(
    val backgroundColor: String? = null,
    val textExpression: List<RichTextItemVO<*>>? = null,
    val startImage: ImageVO? = null,
    val countdownTimerMills: Long? = null,
    val desc: List<RichTextItemVO<*>>? = null,
    val logging: LoggingVO? = null
) : VO
