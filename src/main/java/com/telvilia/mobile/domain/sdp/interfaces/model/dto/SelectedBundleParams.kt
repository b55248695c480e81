/*
 * Pairs a vendor item id with a quantity, and typeId may be omitted because it defaults to null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

data class SelectedBundleParams(val vendorItemId: Long,
                                val quantity: Int,
                                val typeId: String? = null)
