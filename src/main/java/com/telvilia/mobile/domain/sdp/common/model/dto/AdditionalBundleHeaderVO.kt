/*
 * Header of an additional bundle, made of an optional icon, a title and a subtitle as lists of
 * text attributes, and an optional help button.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalBundleHeaderVO(
    val icon: ImageVO?,
    val title: List<TextAttributeVO>?,
    val subTitle: List<TextAttributeVO>?,
    val help: ButtonUnitVO?
) : VO
