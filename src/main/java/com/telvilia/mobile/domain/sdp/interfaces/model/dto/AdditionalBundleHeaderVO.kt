/*
 * Holds the header content for an additional bundle option: an icon, title and subtitle as text
 * attribute lists, and a help button, all nullable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalBundleHeaderVO(
    val icon: ImageVO?,
    val title: List<TextAttributeVO>?,
    val subTitle: List<TextAttributeVO>?,
    val help: ButtonUnitVO?
) : VO
