/*
 * Carries a badge image, title text pieces, a scheme URL and a style, all nullable, and can be
 * Java-serialized.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BundleWowBenefitNudgeVO(
    val badge: ImageVO?,
    val title: List<TextAttributeVO>?,
    val schemeUrl: String?,
    val style: StyleVO?
) : VO, Serializable
