/*
 * Carries a success flag plus optional sid, cart item count and callback strings, each defaulting
 * to false or null.
 */
package com.telvilia.mobile.domain.sdp.business.webview.dto

import com.telvilia.mobile.foundation.dto.VO

data class StopAddToCartAnimationVO(
    val success: Boolean = false,
    val sid: String? = null,
    val cartItemCount: String? = null,
    val callback: String? = null
) : VO
