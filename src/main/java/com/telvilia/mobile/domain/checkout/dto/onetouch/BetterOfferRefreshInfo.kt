/*
 * Describes a refresh with a nullable URL, an index and optional extra event data parameters.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.foundation.dto.VO

data class BetterOfferRefreshInfo(
    val refreshUrl: String?,
    val index: Int,
    val extraEventDataParams: Map<String, Any?>?
) : VO
