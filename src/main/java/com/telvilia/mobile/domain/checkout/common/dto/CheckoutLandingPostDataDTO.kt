/*
 * Serializable wrapper holding only a nullable map of post fields.
 */
package com.telvilia.mobile.domain.checkout.common.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CheckoutLandingPostDataDTO(
    val postData: Map<String, Any>?
) : VO, Serializable
