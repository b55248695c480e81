/*
 * Holds the content of a filter tooltip, with title and text as attribute lists, logging data, a
 * close button flag and two numeric limits.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * When no value is supplied, both limits start at -1 and showCloseButton starts true.
 */
data class FilterTooltipVO(
    val title: List<TextAttributeVO>? = null,
    val text: List<TextAttributeVO>? = null,
    val logging: LoggingVO? = null,
    val maxCloseCount: Int = -1,
    val exposureDurationSecs: Int = -1,
    val showCloseButton: Boolean = true
): VO, Serializable
