/*
 * Pairs a non-null vendor item id with a quantity; neither value has a default or a range check.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

data class SelectedBundleParams(
    val vendorItemId: Long,
    val quantity: Int
)
