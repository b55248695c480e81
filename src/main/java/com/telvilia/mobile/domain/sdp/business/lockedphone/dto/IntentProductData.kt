/*
 * Nullable keyword and searchId with no defaults, so callers pass both.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.dto

data class IntentProductData(
    val keyword: String?,
    val searchId: String?,
)
