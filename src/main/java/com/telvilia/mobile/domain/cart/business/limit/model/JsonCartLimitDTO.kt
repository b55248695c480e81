package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.network.json.JsonResponse

/**
 * Network response whose getRdata returns the CartLimitVO held in rData, null until set.
 */
class JsonCartLimitDTO : JsonResponse() {
    var rData: CartLimitVO? = null
    override fun getRdata(): CartLimitVO? = rData
}
