/*
 * Carries the display data for a bundle-set handle bar header as an immutable, serializable value.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every property is nullable but has no default, so each one must be passed explicitly, even when
 * it is null.
 */
data class BundleSetHandleBarHeaderVO(
    val title: List<TextAttributeVO>?,
    val titleEllipsis: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?,
    val expand: LabelButtonVO?,
    val collapse: LabelButtonVO?,
    val deliveryBadge: ImageVO?
) : VO, Serializable
