/*
 * Request payload for an interstitial landing; every field is required, including the mutable
 * vendorItems list and finalPrice.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class SdpInterstitialLandingRequest(
    val vendorItemId: Long,
    val itemId: Long,
    val productId: Long,
    val type: String,
    val sid: String,
    val vendorItems: MutableList<InterstitialLandingVendorItemDTO>,
    val finalPrice: Long
) : DTO, Serializable
