/*
 * Callback-based contract for fetching a C3AdResponse from a given URL and cancelling the pending
 * request.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.interactor

import com.telvilia.mobile.domain.home.main.widget.ad.vo.C3AdResponse
import com.telvilia.mobile.network.core.error.HttpNetworkError

interface C3AdInteractor {
    fun loadBanner(url: String, success: (C3AdResponse) -> Unit, failure: (HttpNetworkError?) -> Unit)
    fun cancel()
}
