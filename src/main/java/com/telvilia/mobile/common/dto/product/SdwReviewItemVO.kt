/*
 * Holds one review's item name, written date and content as text attributes, plus a numeric rating
 * that defaults to 0.0.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SdwReviewItemVO(
        val itemName: TextAttributeVO? = null,
        val rating: Double = 0.0,
        val writtenDate: TextAttributeVO? = null,
        val content: TextAttributeVO? = null)  : Serializable, VO
