/*
 * Fetches the live home category list over the network and reports the outcome through
 * HomePagerContract.Callback. requestCategory builds the endpoint URL, issues a GET parsed into
 * LivePlayerInteractorImpl.LiveCategoryResponse and, for each result the HTTP callback delivers,
 * calls either onCategorySuccess or onCategoryError.
 */
package com.telvilia.mobile.domain.livestream.livehome

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class HomePagerInteractor constructor(
    private val network: CoupangNetwork
) : HomePagerContract.Interactor {

    override fun requestCategory(callback: HomePagerContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/10102/api/v1/home/category")
        val core = network.get(url, LivePlayerInteractorImpl.LiveCategoryResponse::class.java)
        core.build().execute(object : HttpResponseCallback<LivePlayerInteractorImpl.LiveCategoryResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.LiveCategoryResponse?) {
                // A null response, a non-success flag or missing rdata all end in onCategoryError,
                // so onCategorySuccess never receives null data.
                if (response?.isSuccess() == true && (response.rdata != null)) {
                    response.rdata?.apply { callback.onCategorySuccess(this) }
                } else {
                    callback.onCategoryError()
                }
            }

            // Network failures are reduced to the same error callback as a bad response, and the
            // error itself is not passed on.
            override fun onError(e: HttpNetworkError?) {
                callback.onCategoryError()
            }
        })
    }

}
