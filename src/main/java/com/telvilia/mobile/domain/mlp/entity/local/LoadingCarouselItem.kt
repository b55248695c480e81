/*
 * Carousel placeholder item of type LOADING, compared by value on its style alone.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.widget.StyleVO

class LoadingCarouselItem(override val style: StyleVO?) : CarouselItem(style) {
    /**
     * Fixed for every instance, so equals and hashCode leave it out.
     */
    override val type: CarouselItemType = CarouselItemType.LOADING

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingCarouselItem) return false

        other as LoadingCarouselItem

        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        // Style may be null; Kotlin's nullable hashCode() then returns 0.
        return style.hashCode()
    }

    override fun toString(): String {
        return "LoadingCarouselItem(style=$style)"
    }
}
