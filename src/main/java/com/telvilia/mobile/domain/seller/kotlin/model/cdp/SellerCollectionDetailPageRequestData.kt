/*
 * Request parameters for a seller collection detail page; every field defaults to an empty string.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.cdp

import com.telvilia.mobile.domain.travel.common.model.dto.Data

data class SellerCollectionDetailPageRequestData(
    val requestUri: String = "",
    val collectionId: String = "",
    val nextPageKey: String = "",
    val vendorId: String = ""
) : Data()
