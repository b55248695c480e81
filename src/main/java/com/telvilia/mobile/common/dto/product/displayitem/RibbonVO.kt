/*
 * Holds an optional url string, which is null when absent.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class RibbonVO(
    val url: String? = null,
) : Serializable, VO
