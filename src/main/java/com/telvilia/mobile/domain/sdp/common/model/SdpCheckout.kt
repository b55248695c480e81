/*
 * Pairs a nullable checkout URL with its list of vendor item requests in a serializable DTO.
 */
package com.telvilia.mobile.domain.sdp.common.model

import com.telvilia.mobile.domain.sdp.common.model.dto.SDPRequestVendorItemDTO
import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class SdpCheckout(
    val checkoutUrl: String?,
    val requestVendorItems: List<SDPRequestVendorItemDTO>
) : DTO, Serializable
