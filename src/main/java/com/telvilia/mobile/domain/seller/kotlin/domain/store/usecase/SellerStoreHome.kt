/*
 * Holds one loaded store home page. Vendor and share may be null, while URLs and the consolidate
 * flag are non-null.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase

import com.telvilia.mobile.common.dto.product.VendorVO

data class SellerStoreHome(
    val vendor: VendorVO?,
    val filterUrl: String,
    val share: SellerStoreShare?,
    val isCheckedConsolidate: Boolean,
    val webViewUrl: String
)
