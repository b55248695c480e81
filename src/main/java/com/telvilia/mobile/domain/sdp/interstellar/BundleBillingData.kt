/*
 * Immutable value carrying a vendor item's billing and checkout URLs, bundle payload, quantity and
 * rebuild flag.
 */
package com.telvilia.mobile.domain.sdp.interstellar

import com.telvilia.mobile.domain.sdp.vo.BundleInfoPayload

data class BundleBillingData(
    val vendorItemId: Long,
    val billingUrl: String?,
    val checkoutUrl: String?,
    val bundleInfoPayload: BundleInfoPayload?,
    val quantity: Int?,
    val isRebuildSdp: Boolean
)
