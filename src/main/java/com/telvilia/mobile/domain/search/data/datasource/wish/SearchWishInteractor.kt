/*
 * Holds an optional request handle, and cancelRequest cancels it if one is set and does nothing
 * when it is null.
 */
package com.telvilia.mobile.domain.search.data.datasource.wish

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.network.core.IRequest

@Deprecated("this one is not compatible with PUP")
class SearchWishInteractor(private val coupangNetwork: CoupangNetwork) {

    private var request: IRequest? = null

    fun cancelRequest() {
        request?.cancel()
    }
}
