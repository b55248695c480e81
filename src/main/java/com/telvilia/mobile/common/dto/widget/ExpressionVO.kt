/*
 * Closed set of expression variants; each wraps one nullable entity, except the payload-free
 * fallback.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Subclasses pass no arguments, so type and padding stay null in all four.
 */
sealed class ExpressionVO(open val type: String? = null, open val padding: StyleVO? = null) : VO {
    class ExpressionFallbackVO(): ExpressionVO()
    data class ExpressionTextVO(val entity: TextAttributeVO? = null) : ExpressionVO()
    data class ExpressionRollingTextVO(val entity: RollingTextVO? = null) : ExpressionVO()
    data class ExpressionTextButtonVO(val entity: RdsTextButtonVO? = null) : ExpressionVO()
}
