/*
 * Carries a request URL plus item, vendor, store and visit keys, each nullable and defaulting to
 * null, on top of BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

data class StoreBtcItemInfoDTO(
        val requestUrl: String? = null,
        val vendorItemId: String? = null,
        val vendorId: String? = null,
        val storeId: String? = null,
        val sdpVisitKey: String? = null
) : BaseItemDTO()
