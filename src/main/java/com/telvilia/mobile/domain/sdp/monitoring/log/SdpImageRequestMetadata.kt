/*
 * Holds nullable identifiers and image URLs for one product detail image request.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log

data class SdpImageRequestMetadata(
    val sdpVisitKey: String?,
    val vendorItemId: Long?,
    val searchId: String?,
    val imageUrls: List<String?>?
)
