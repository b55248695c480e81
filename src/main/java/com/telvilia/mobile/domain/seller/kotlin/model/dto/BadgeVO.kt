/*
 * Describes a badge made of optional text, image and style plus a request URI, as a serializable
 * VO compared and hashed over all four fields.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BadgeVO constructor(
        val text: TextAttributeVO? = null,
        val image: ImageVO? = null,
        val requestUri: String = "",
        val style: StyleVO? = null
) : VO, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeVO) return false

        // Nullable fields compare with ==, so two badges whose text is null on both sides still
        // match, while a null on one side only does not.
        if (this.text != other.text) return false
        if (this.image != other.image) return false
        if (this.requestUri != other.requestUri) return false
        if (this.style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a badge with only requestUri set hashes to 31 times
        // requestUri.hashCode().
        var result = text?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + requestUri.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }
}
