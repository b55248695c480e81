/*
 * Immutable holder for a bundle's billing inputs; Kotlin generates its equality, copy and
 * toString.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.dto

data class BundleBillingData(
    val vendorItemId: Long,
    val billingUrl: String?,
    val checkoutUrl: String?,
    val bundleInfoPayload: BundleInfoPayload?,
    val quantity: Int?,
    val isRebuildSdp: Boolean,
    val newUIStyle: Boolean
)
