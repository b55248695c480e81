package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

/**
 * AddToCartAndOpenPac
 *
 * @param url url
 * @param skipPac skip PAC
 * @param snackBarLocation location message 노출 위치
 */
data class AddToCartAndOpenPac(
    val url: String? = null,
    val skipPac: Boolean? = null,
    val snackBarLocation: String? = null,
    val requestParam: Map<String, Any>? = null
) : VO
