/*
 * Immutable, serializable icon description; omitted fields default to empty strings and zero size.
 */
package com.telvilia.mobile.common.dto.product.attribute

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class IconVO(
        val type: String = "",
        val url: String = "",
        val width: Int = 0,
        val height: Int = 0
) : Serializable, VO
