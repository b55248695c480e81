/*
 * Pairs an optional icon image with a text and a request URI as a serializable VO, compared and
 * hashed over all three fields.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class IconTextVO constructor(
        val icon: ImageVO? = null,
        val text: String = "",
        val requestUri: String = ""
) : VO, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTextVO) return false

        if (this.icon != other.icon) return false
        if (this.text != other.text) return false
        if (this.requestUri != other.requestUri) return false

        return true
    }

    override fun hashCode(): Int {
        // A null icon seeds the hash with 0; for text "a" and requestUri "b" it runs 0, then 97,
        // then 31 * 97 + 98 = 3105.
        var result = icon?.hashCode() ?: 0
        result = 31 * result + text.hashCode()
        result = 31 * result + requestUri.hashCode()
        return result
    }
}
