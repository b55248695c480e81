/*
 * Carries a landing URL, a post data map and an optional cancel action.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Because it implements Serializable, the postData map values must be serializable too.
 */
data class OneTouchPurchaseApiV0(
        val landingUrl: String?,
        var postData: Map<String, Any>?,
        val cancelAction: CancelActionVO? = null
) : VO, Serializable
