/*
 * Holds a brand's name, logo and link URLs and wish count, all nullable, and is Java-Serializable.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BrandInfoVO(
    val brandName: String?,
    val logoUrl: String?,
    val linkUrl: String?,
    val wishCount: Long?
) : Serializable, VO
