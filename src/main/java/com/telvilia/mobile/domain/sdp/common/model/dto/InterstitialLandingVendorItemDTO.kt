/*
 * Carries a vendor item entry (relation key, primary item id, quantity and bundle list) as a
 * serializable DTO whose fields may be reassigned.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class InterstitialLandingVendorItemDTO(var relationKey: String? = null,
                                            var primaryVendorItemId: Long? = null,
                                            var quantity: Int? = null,
                                            var bundleInfoList: List<SDPBundleInfoDTO>) : DTO, Serializable
