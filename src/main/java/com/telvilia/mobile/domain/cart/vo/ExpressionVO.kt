/*
 * Models one expression entry as a text, image or fallback variant sharing type, style and a hide
 * flag.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Each subclass calls the base with no arguments, so type and style start null and isHidable
 * false.
 */
sealed class ExpressionVO(
        val type: String? = null,
        val style: StyleVO? = null,
        val isHidable: Boolean? = false
) : VO {
    data class ExpressionTextVO(
        val entity: TextAttributeVO? = null
    ) : ExpressionVO()

    data class ExpressionImageVO(
        val entity: ImageVO? = null
    ) : ExpressionVO()

    class ExpressionFallBackVO : ExpressionVO()
}
