/*
 * Holds one loaded store category page. The vendor and subcategory filter group may be null, while
 * both URLs and the consolidate flag are non-null.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase

import com.telvilia.mobile.common.dto.product.VendorVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO

data class SellerStoreCategory(
    val vendor: VendorVO?,
    val filterUrl: String,
    val isCheckedConsolidate: Boolean,
    val webViewUrl: String,
    val subCategoryFilterGroup: FilterGroupVO?
)
