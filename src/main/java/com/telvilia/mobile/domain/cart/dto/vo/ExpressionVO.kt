/*
 * Models a display expression as one of four variants: text, image, text with image, or fallback.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every variant calls the empty super constructor, so type and style stay null and isHidable stays
 * false.
 */
sealed class ExpressionVO(
    val type: String? = null,
    val style: StyleVO? = null,
    val isHidable: Boolean? = false): VO {

    data class ExpressionTextVO(
        val entity: TextAttributeVO? = null): ExpressionVO()

    data class ExpressionImageVO(
        val entity: ImageVO? = null): ExpressionVO()


    data class ExpressionTextImageVO(
        val text: TextAttributeVO? = null,
        val image: ImageVO? = null
    ): ExpressionVO()

    /**
     * This is not a data class, so two instances are equal only if they are the same object.
     */
    class ExpressionFallBackVO: ExpressionVO()
}
