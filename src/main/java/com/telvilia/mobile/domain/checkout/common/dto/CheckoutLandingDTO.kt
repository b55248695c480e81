/*
 * Serializable checkout landing value: a URL plus post fields, with cancelAction defaulting to
 * null when omitted.
 */
package com.telvilia.mobile.domain.checkout.common.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CheckoutLandingDTO(
        val landingUrl: String?,
        val postData: Map<String, Any>?,
        val cancelAction: CancelActionVO? = null
) : VO, Serializable
