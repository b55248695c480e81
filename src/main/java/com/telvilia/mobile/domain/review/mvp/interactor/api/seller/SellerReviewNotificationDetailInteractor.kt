/*
 * Loads a seller review notification detail with the common headers added and reports the result
 * through plain onSuccess and onFail functions instead of a callback interface. Each load first
 * calls cancel, so the disposable field keeps only the latest request. It then calls
 * progressHandler.onRequest, which is paired with the onResponse call in the lambda passed to C.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.seller

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.review.model.dto.JsonSellerReviewNotificationContentVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewNotificationContentVO
import com.telvilia.mobile.domain.review.mvp.view.seller.SellerReviewNotificationDetailContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SellerReviewNotificationDetailInteractor(
        private val network: CoupangNetwork,
        private val progressHandler: NetworkProgressHandler<Any>
) : SellerReviewNotificationDetailContract.Interactor {

    private var disposable: Disposable? = null

    /**
     * Calls i() only when a disposable is held and f() returns false on it.
     */
    override fun cancel() {
        if (disposable?.f() == false) {
            disposable?.i()
        }
    }

    override fun loadNotificationDetail(url: String, onSuccess: (SellerReviewNotificationContentVO) -> Unit, onFail: () -> Unit) {
        cancel()
        progressHandler.onRequest(null)

        disposable = network.request(url, JsonSellerReviewNotificationContentVO::class.java)
                .addHeaders(NetworkUtil.getCommonHeaders())
                .setTimeout(10000).toObservable()
                .C { progressHandler.onResponse(null) }
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(Consumer { it -> handleNotificationResponse(onFail, onSuccess, it) }) { e -> onNotificationError(onFail, e) }
    }

    /**
     * onSuccess runs only for a successful response with non-null rdata; a null response, an
     * unsuccessful response or a null rdata each lead to onFail.
     */
    private fun handleNotificationResponse(onFail: () -> Unit, onSuccess: (SellerReviewNotificationContentVO) -> Unit, response: JsonSellerReviewNotificationContentVO?) {

        if (response?.isSuccess == true) {
            response.rdata?.let {
                onSuccess.invoke(it)
            } ?: onFail()
        } else {
            onFail()
        }

    }

    /**
     * Any Throwable passed to the error lambda ends in onFail, the same outcome as a bad response.
     */
    private fun onNotificationError(onFail: () -> Unit, e: Throwable) {
        onFail()
    }
}
