/*
 * Immutable pair of a search keyword and a search ID, either of which may be null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

data class IntentProductData(
    val keyword: String?,
    val searchId: String?
)
