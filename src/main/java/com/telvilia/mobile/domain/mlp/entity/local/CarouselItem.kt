/*
 * Sealed base of carousel items, where subclasses supply a type and may override the style.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.widget.StyleVO

sealed class CarouselItem(private val style: StyleVO?) {
    abstract fun getType(): CarouselItemType

    open fun getStyle(): StyleVO? = style
}
