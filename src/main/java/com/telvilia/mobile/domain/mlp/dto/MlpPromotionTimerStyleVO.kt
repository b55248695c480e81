/*
 * Groups a style and a text attribute, both fixed at construction, with two type strings that can
 * be reassigned later; every field defaults to null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class MlpPromotionTimerStyleVO(
        val style: StyleVO? = null,
        val textAttribute: TextAttributeVO? = null,
        var type: String? = null,
        var origType: String? = null
) : Serializable, VO
