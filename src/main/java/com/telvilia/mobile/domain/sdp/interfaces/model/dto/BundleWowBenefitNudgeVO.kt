/*
 * Holds a nudge's badge image, title text segments, scheme URL and style, each nullable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Also implements Serializable, and no field has a default, so callers must pass all four, even
 * when null.
 */
data class BundleWowBenefitNudgeVO(
        val badge: ImageVO?,
        val title: List<TextAttributeVO>?,
        val schemeUrl: String?,
        val style: StyleVO?
) : VO, Serializable
