/*
 * Fetches promotion header data over the network and reports the outcome through a
 * PromotionCallback. loadData builds a GET request whose parser delegates to
 * PromotionHeaderExtractor. ResultCallback then maps the parsed PromotionHeaderVO, or a network
 * error, onto success or failure. The last built request is kept so that only one runs at a time.
 */
package com.telvilia.mobile.commonui.promotionheader.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.commonui.promotionheader.dto.PromotionHeaderVO
import com.telvilia.mobile.commonui.promotionheader.repository.PromotionHeaderInteractor
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.parser.ResponseParser
import javax.inject.Provider

class PromotionHeaderRemoteInteractor(
        private val networkProvider: Provider<CoupangNetwork>,
        private val commonGsonProvider: CommonGsonProvider) : PromotionHeaderInteractor {
    private var request: IRequest? = null

    /**
     * schemeName is ignored, and clazz comes from the request, which is PromotionHeaderVO. A new
     * extractor is made for every response.
     */
    private val responseParser: ResponseParser = ResponseParser { isr, clazz, schemeName ->
        PromotionHeaderExtractor<PromotionHeaderVO>(commonGsonProvider).parse(clazz, isr)
    }

    override fun loadData(url: String, headers: Map<*, *>?, callback: PromotionHeaderInteractor.PromotionCallback) {
        // While an earlier request is unfinished, a new call returns without ever invoking its
        // callback, so only the earlier request's caller hears back.
        request?.let {
            if (!it.isFinished) {
                return
            }
        }

        request = networkProvider.get()
                    .get(url, PromotionHeaderVO::class.java)
                    .responseParser(responseParser)
                    .headers(headers)
                    .build()

        request?.execute(ResultCallback(callback))
    }

    private class ResultCallback(
            private val callback: PromotionHeaderInteractor.PromotionCallback
    ) : HttpResponseCallback<PromotionHeaderVO>() {

        override fun onResponse(vo: PromotionHeaderVO?) {
            // Success needs both the expected rCode and non-null rData. A null vo, any other code
            // or missing data all report failure.
            if (vo?.rCode == "RET0000" && vo.rData != null) {
                callback.onResultLoadSuccess(vo.rData)
            } else {
                callback.onResultLoadFail()
            }
        }

        /**
         * No error detail is passed on; the caller sees the same failure as for a bad response.
         */
        override fun onError(error: HttpNetworkError) {
            callback.onResultLoadFail()
        }
    }
}
