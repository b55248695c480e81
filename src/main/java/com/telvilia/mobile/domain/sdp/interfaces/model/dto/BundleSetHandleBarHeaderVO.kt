/*
 * Header for a handle bar: title, shortened title, description, expand and collapse buttons, and a
 * delivery badge.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * No parameter has a default, so callers must pass each one, even when it is null.
 */
data class BundleSetHandleBarHeaderVO(
    val title: List<TextAttributeVO>?,
    val titleEllipsis: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?,
    val expand: LabelButtonVO?,
    val collapse: LabelButtonVO?,
    val deliveryBadge: ImageVO?
) : VO, Serializable
