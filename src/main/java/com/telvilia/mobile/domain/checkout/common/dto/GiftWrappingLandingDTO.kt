/*
 * Serializable gift-wrapping landing target with a URL, request params and a referer; each
 * defaults to null, so callers may pass any subset.
 */
package com.telvilia.mobile.domain.checkout.common.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class GiftWrappingLandingDTO(val url: String? = null,
                                  val params: Map<String, Any>? = null,
                                  val referer: String? = null) : DTO, Serializable
