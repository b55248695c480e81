/*
 * Mutable holder for a product's ids and search context, with every field nullable and null by
 * default.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

data class SDPClickDurationDataModel(
    var productId: Long? = null,
    var productItemId: Long? = null,
    var vendorItemId: Long? = null,
    var searchKeyword: String? = null,
    var sdpVisitKey: String? = null,
    var searchId: String? = null,
    var sourceType: String? = null
)
