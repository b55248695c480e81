/*
 * Pairs an optional wish unit with a delete payload, and both default to null.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class WishDeleteParams(
    val wishUnitVO : @JvmSuppressWildcards WishUnitVO? = null,
    val payload: WishDeletePayload? = null,
) : VO
