/*
 * Loads two kinds of review notification data, an Srl record and the notification detail, from a
 * given URL and reports each outcome through a DetailCallback. Both loads share one disposable
 * field, so starting either load first calls cancel on whatever request the field still holds,
 * including one started by the other load. Each load calls progressHandler.onRequest before
 * building the request and pairs it with the onResponse call in the lambda passed to C. In the Srl
 * load, a missing payload or any Throwable becomes the Srl-failed callback, and in the detail load
 * a Throwable becomes onDetailFailed.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.product

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.model.dto.JsonCoupangSrlVO
import com.telvilia.mobile.domain.review.model.dto.JsonProductReviewNotificationContentVO
import com.telvilia.mobile.domain.review.model.dto.ProductReviewNotificationContentVO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ProductReviewNotificationDetailInteractor(
        private val network: CoupangNetwork,
        private val progressHandler: NetworkProgressHandler<Any>
) {
    /**
     * Holds the one request this interactor tracks, and every load call replaces it.
     */
    private var disposable: Disposable? = null

    /**
     * Calls i() only when a disposable is held and f() returns false on it; before any load the
     * field is null and neither call is made.
     */
    fun cancel() {
        if (disposable?.f() == false) {
            disposable?.i()
        }
    }

    fun loadCoupangSrl(url: String?, callback: DetailCallback) {
        cancel()

        progressHandler.onRequest(null)

        disposable = network.request(url, JsonCoupangSrlVO::class.java).setTimeout(10000).setCacheDisabled(true).toObservable()
                .C { hideProgressForSrl(this) }
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(Consumer {
                    // A null response or null rdata falls through the elvis to the Srl-failed
                    // callback, so each value received produces exactly one of the two Srl
                    // callbacks.
                    it?.rdata?.let {
                        callback.onCoupangSrlLoaded(it)
                    } ?: callback.onCoupangSrlFailed()
                }) { e -> onCoupangSrlError(callback, e) }
    }

    /**
     * Ends the progress begun by the onRequest call in the Srl load; the lambda passes the current
     * instance in as the interactor argument.
     */
    private fun hideProgressForSrl(interactor: ProductReviewNotificationDetailInteractor) {
        interactor.progressHandler.onResponse(null)
    }

    private fun onCoupangSrlError(callback: DetailCallback, e: Throwable) {
        callback.onCoupangSrlFailed()
    }

    fun loadProductReviewDetail(url: String?, callback: DetailCallback) {
        cancel()

        progressHandler.onRequest(null)

        disposable = network.request(url, JsonProductReviewNotificationContentVO::class.java).setTimeout(10000).setCacheDisabled(true).toObservable()
                .C { hideProgressForDetail(this) }
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(Consumer { response ->
                    if (response?.isSuccess == true) {
                        // Only a response whose isSuccess is true reaches this check, and a null
                        // rdata on it is reported as onDetailFailed.
                        if (response.rdata != null) {
                            callback.onDetailLoaded(response.rdata)
                        } else {
                            callback.onDetailFailed()
                        }
                    }
                }) { e -> onDetailError(callback, e) }
    }

    private fun hideProgressForDetail(interactor: ProductReviewNotificationDetailInteractor) {
        interactor.progressHandler.onResponse(null)
    }

    private fun onDetailError(callback: DetailCallback, e: Throwable) {
        callback.onDetailFailed()
    }

    interface DetailCallback {

        fun onCoupangSrlLoaded(response: CoupangSrlVO)

        fun onDetailLoaded(response: ProductReviewNotificationContentVO)

        fun onCoupangSrlFailed()

        fun onDetailFailed()
    }
}
