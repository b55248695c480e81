/*
 * Wraps an additional-image model and an optional style as a carousel item whose type is always
 * ADDITIONAL_IMAGE. Equality, hash code and string form depend only on the image data and the
 * style, so two items built from equal inputs compare equal.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.widget.StyleVO

class AdditionalImageCarouselItem(data: ImageCarouselAdditionalImageVO, style: StyleVO?) : CarouselItem(style) {
    private val additionalImage = data
    private val style = style
    private val itemType = CarouselItemType.ADDITIONAL_IMAGE

    override fun getType() = itemType
    override fun getStyle() = style
    fun getAdditionalImage() = additionalImage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AdditionalImageCarouselItem) return false

        if (additionalImage != other.additionalImage) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = additionalImage.hashCode()
        // A null style adds 0, so the hash stays defined when no style is given.
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdditionalImageCarouselItem(data=$additionalImage, style=$style)"
    }


}
