/*
 * Describes one button by its type, title text, icon, style and request URL.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.common.model.enums.ButtonUnitType
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every parameter has a default, so ButtonUnitVO() gives a button of type NONE with all other
 * fields null.
 */
data class ButtonUnitVO(
    val type: ButtonUnitType = ButtonUnitType.NONE,
    val title: List<TextAttributeVO>? = null,
    val icon: ImageVO? = null,
    val style: StyleVO? = null,
    val requestUrl: String? = null
) : VO
