/*
 * Serializable badge description with icon, attributed text and a visible-count limit, where every
 * field has a default so an empty instance is valid.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * The two var flags are part of equals and hashCode, so changing one after construction changes
 * equality.
 */
data class BadgeInfoVO(
    val type: String? = null,
    val serverDriven: Boolean? = false,
    val badgeIconUrl: String? = null,
    val badgeIcon: ImageVO? = null,
    val badgeText: List<TextAttributeVO>? = null,
    val badgeTextMaxVisibleCount: Int = 0,
    var isChecked: Boolean = false,
    var isClosed: Boolean = false
) : Serializable, VO
