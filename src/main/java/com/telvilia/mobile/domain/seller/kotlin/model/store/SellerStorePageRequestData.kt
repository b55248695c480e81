/*
 * Carries the parameters for one store page request as an immutable value extending Data, with
 * empty strings and true flags as defaults for anything the caller leaves out.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store

import com.telvilia.mobile.domain.travel.common.model.dto.Data

data class SellerStorePageRequestData(
    val requestUri: String = "",
    val vendorId: String = "",
    val brandKey: String = "",
    val searchKeyword: String = "",
    val currentSortKey: String = "",
    val isScpLanding: Boolean = true,
    val outboundShippingPlaceId: String = "",
    val selectedFilters: String ="",
    val nextPageKey: String = "",
    val categoryId: String = "",
    val isCheckedPlace: Boolean = true,
    val sourceType: String = "",
    val scrollViewType: String = ""
) : Data()
