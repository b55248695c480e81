/*
 * Wraps a list of ExpressionVO items with a shared style and logging, all optional and null by
 * default.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

class MultiTypeExpressionVO(
        val style: StyleVO? = null,
        val logging: LoggingVO? = null,
        val multiExpressions: List<ExpressionVO>? = null
) : VO
