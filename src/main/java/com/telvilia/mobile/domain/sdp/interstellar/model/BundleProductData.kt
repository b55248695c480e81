/*
 * Immutable description of the bundle product being configured: identifiers, pre-order flag,
 * attribute and checkout URLs, optional log data, quantity and rebuild flag.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

data class BundleProductData(
    val productSerial: String,
    val productId: Long,
    val itemId: Long,
    val vendorItemId: Long,
    val isPreOrder: Boolean,
    val attributeUrl: String?,
    val checkoutUrl: String?,
    val logData: BundleAttributeLogData?,
    val quantity: Int = 1,
    val isRebuildSdp: Boolean = false,
) {
    /**
     * Builds the data from ids alone: productSerial is "-1", pre-order is off, there are no URLs,
     * quantity is 1 and rebuild is off.
     */
    constructor(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        logData: BundleAttributeLogData? = null,
    ) : this(
        productSerial = "-1",
        productId = productId,
        itemId = itemId,
        vendorItemId = vendorItemId,
        isPreOrder = false,
        attributeUrl = null,
        checkoutUrl = null,
        logData = logData,
    )
}
