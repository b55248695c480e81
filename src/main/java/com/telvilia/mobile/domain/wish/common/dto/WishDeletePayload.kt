/*
 * Holds the optional source type for a wish deletion, null by default.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class WishDeletePayload(
    val sourceType: String? = null,
) : VO
