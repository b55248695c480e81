/*
 * Immutable data for one bundle product, identified by serial, product, item and vendor-item ids.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.dto

data class BundleProductData(
    val productSerial: String,
    val productId: Long,
    val itemId: Long,
    val vendorItemId: Long,
    val isPreOrder: Boolean,
    val attributeUrl: String?,
    val checkoutUrl: String?,
    val logData: BundleAttributeLogData?,
    val quantity: Int,
    val isRebuildSdp: Boolean,
    val newUIStyle: Boolean,
    val telco: Boolean
)
