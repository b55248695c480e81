/*
 * Carries identifiers that addLoggingContext copies, when non-null, into exposure schema entries.
 */
package com.telvilia.mobile.domain.search.domain.usecase

data class SrpProductLoggingContext(
    val productId: Long?,
    val itemId: Long?,
    val vendorItemId: Long?,
    val q: String?,
    val searchId: String?,
)
