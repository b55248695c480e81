/*
 * Holds one optional URL for a corner tag, and can be serialized.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CornerTagVO(
    val url: String? = null
) : Serializable, VO
