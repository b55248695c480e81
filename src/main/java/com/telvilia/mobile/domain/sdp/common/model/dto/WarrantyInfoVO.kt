/*
 * Describes a warranty info block: title and content text, a leading icon, and styles for the
 * block and its divider; Java serialization also needs its image and style values to be
 * serializable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class WarrantyInfoVO(
    val title: List<TextAttributeVO>?,
    val startIcon: ImageVO?,
    val content: List<TextAttributeVO>?,
    val style: StyleVO?,
    val divider: StyleVO?,
) : VO, Serializable
