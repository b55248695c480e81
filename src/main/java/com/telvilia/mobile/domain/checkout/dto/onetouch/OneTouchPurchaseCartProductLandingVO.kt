/*
 * Wraps the cart widget info for landing.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Java serialization fails if content is set and its class is not Serializable.
 */
data class OneTouchPurchaseCartProductLandingVO(val content: OneTouchPurchaseCartProductInfoVO? = null) :
    VO, Serializable
