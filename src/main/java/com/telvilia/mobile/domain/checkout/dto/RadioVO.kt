/*
 * Holds one checkout radio option with its code, styled title, style and selected flag.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable, and only clickableInfo has a default (null).
 */
data class RadioVO(
        val code: String?,
        val title: List<TextAttributeVO>?,
        val style: StyleVO?,
        val clickableInfo: ClickableInfo? = null,
        val selected: Boolean?
): VO
