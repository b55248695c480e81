/*
 * Holds a seller store page type plus identifiers and request fields as one immutable value that
 * extends Data.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store

import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.travel.common.model.dto.Data

/**
 * Every field has a default, so callers may pass only some; pageType falls back to
 * SELLER_STORE_HOME and strings to empty, never null.
 */
data class SellerStorePageData(
    val pageType: SellerStorePageType = SellerStorePageType.SELLER_STORE_HOME,
    val vendorId: String = "",
    val vendorItemId: String = "",
    val outboundShippingPlaceId: String ="",
    val sourceType: String = "",
    val brandKey: String = "",
    val categoryId: String = "",
    val webPcid: String = "",
    val requestUri : String = "",
    val scrollViewType : String = ""
):Data()
