package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 넛지 Checkbox
 */
data class CheckBoxNudgeVO(
    val isSelected: Boolean?,
    val title: List<TextAttributeVO>?,
    val value: List<TextAttributeVO>?,
    val clickableInfo: ClickableInfo?
) : Serializable, VO
