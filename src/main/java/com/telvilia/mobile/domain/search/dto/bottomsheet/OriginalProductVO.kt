/*
 * Nullable search and product identifiers; every field defaults to null, so callers may set any
 * subset.
 */
package com.telvilia.mobile.domain.search.dto.bottomsheet

import com.telvilia.mobile.foundation.dto.VO

data class OriginalProductVO(
    val searchId: String? = null,
    val q: String? = null,
    val id: Long? = null,
    val vendorItemVO: Long? = null,
    val itemId: Long? = null,
    val sourceType: String? = null
) : VO
