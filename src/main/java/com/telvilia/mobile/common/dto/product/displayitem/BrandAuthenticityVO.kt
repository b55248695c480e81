/*
 * Serializable pair of optional images for a brand logo and an authenticity badge, both null by
 * default.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BrandAuthenticityVO(
    val brandLogo: ImageVO? = null,
    val authenticityBadge: ImageVO? = null
) : Serializable, VO
