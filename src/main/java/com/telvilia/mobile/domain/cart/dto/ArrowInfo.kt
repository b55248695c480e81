/*
 * Value object carrying nullable badge types for expanded and shrunk states.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class ArrowInfo(
    val expandBadgeType: String?,
    val shrinkBadgeType: String?
) : VO
