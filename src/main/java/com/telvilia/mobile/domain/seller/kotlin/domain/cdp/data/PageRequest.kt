/*
 * Carries the four values used to build a page request URL.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

class PageRequest(
    val requestUri: String,
    val collectionId: String,
    val nextPageKey: String,
    val vendorId: String
)
