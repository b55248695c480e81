/*
 * Contract that AsyncPositionManager uses to request a deal list for a URI and to cancel pending
 * requests.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.asyncposition

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback

interface SimpleInteractor {
    fun fetch(requestUri: String, callback: NetworkModuleCallback<JsonDealList>)
    fun cancel()
}
