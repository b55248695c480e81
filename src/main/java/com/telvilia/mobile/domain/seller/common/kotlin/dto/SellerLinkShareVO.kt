/*
 * Holds the links, image URL and vendor fields for sharing a seller link; every field defaults to
 * an empty string and stays mutable.
 */
package com.telvilia.mobile.domain.seller.common.kotlin.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SellerLinkShareVO(
    var webLink: String = "",
    var mobileWebLink: String = "",
    var schemeLink: String = "",
    var imageUrl: String = "",
    var outboundShippingPlaceId: String = "",
    var vendorItemId: String = "",
    var vendorId: String = "",
    var vendorName: String = "") : VO, Serializable
