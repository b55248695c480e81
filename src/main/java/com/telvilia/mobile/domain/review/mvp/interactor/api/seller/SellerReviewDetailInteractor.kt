/*
 * Loads seller review detail pages, parses replies with SellerReviewJsonParser and reports the
 * results through the SellerReviewInteractor callbacks. The first page and later pages share one
 * disposable field. loadContent calls i() on a held disposable whose f() is false before it starts
 * a new request. loadNextContent instead returns without making a request in that case, and only
 * loadContent calls progressHandler.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.seller

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.model.dto.JsonSellerReviewDetailVO
import com.telvilia.mobile.domain.review.mvp.model.seller.SellerReviewJsonParser
import com.telvilia.mobile.foundation.util.StringUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SellerReviewDetailInteractor(
        private val network: CoupangNetwork,
        private val progressHandler: NetworkProgressHandler<Any>
) : SellerReviewInteractor {
    private var disposable: Disposable? = null

    /**
     * Prefixes url with the environment's base URL, so /reviews becomes the base followed by
     * /reviews; when StringUtil.isNotEmpty rejects url, an empty string is returned rather than
     * null.
     */
    override fun resolveUrl(url: String?): String =
            if (StringUtil.isNotEmpty(url)) {
                network.getEnvironment().getBaseUrl().plus(url)
            } else ""

    override fun loadNextContent(url: String, callback: SellerReviewInteractor.NextContentCallback) {
        // a request still in flight is left to finish
        if (disposable?.f() == false) return
        disposable = network.request(url, JsonSellerReviewDetailVO::class.java).setParser(SellerReviewJsonParser()).setTimeout(10000).toObservable()
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(Consumer {
                    // A null response or null rData is reported as onNextContentFailed, and so is
                    // any Throwable given to the second lambda.
                    it?.rData?.let {
                        callback.onNextContentLoaded(it)
                    } ?: callback.onNextContentFailed()
                }, {
                    callback.onNextContentFailed()
                })
    }

    override fun loadContent(url: String, callback: SellerReviewInteractor.ContentCallback) {
        if (disposable?.f() == false) {
            disposable?.i()
        }
        // Paired with the onResponse call in the lambda passed to C below; loadNextContent makes
        // neither call.
        progressHandler.onRequest(null)

        disposable = network.request(url, JsonSellerReviewDetailVO::class.java).setParser(SellerReviewJsonParser()).setTimeout(10000).toObservable()
                .C { progressHandler.onResponse(null) }
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(Consumer {
                    it?.rData?.let { rData -> callback.onContentLoaded(rData) }
                            ?: callback.onContentFailed()
                }, {
                    callback.onContentFailed()
                })
    }
}
