/*
 * Carousel entry tagged RECOMMEND_SET that carries a recommended-set image payload and an optional
 * style; its equality, hash code and string form all come from those two values.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.widget.StyleVO

class RecommendSetCarouselItem(
    val data: ImageCarouselRecommendSetVO,
    private val style5: StyleVO?
) : CarouselItem(style5) {

    override val type = CarouselItemType.RECOMMEND_SET
    override val style: StyleVO?
        get() = style5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendSetCarouselItem) return false

        if (data != other.data) return false
        if (style5 != other.style5) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // A null style adds 0, so items with equal data and no style get the same hash.
        result = 31 * result + (style5?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendSetCarouselItem(data=$data, style=$style5)"
    }
}
