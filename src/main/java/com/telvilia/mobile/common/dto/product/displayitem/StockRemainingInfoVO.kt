/*
 * Describes remaining-stock info as a position string, an icon URL and a list of text attributes
 * for the description, each null by default.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class StockRemainingInfoVO(
        val position: String? = null,
        val iconUrl: String? = null,
        val description: List<TextAttributeVO>? = null) : Serializable, VO
