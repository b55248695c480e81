/*
 * Bundles an optional style, logging data, position text and ExpressionVO entries, each null by
 * default.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * This is not a data class, so equality compares identity.
 */
class MultiTypeExpressionVO(
    val style: StyleVO? = null,
    val logging: LoggingVO? = null,
    val position: String? = null,
    val multiExpressions: List<ExpressionVO>? = null,
) : VO
