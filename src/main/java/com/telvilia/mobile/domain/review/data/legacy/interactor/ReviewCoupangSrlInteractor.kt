/*
 * Fetches a JsonCoupangSrlVO from a URL through an RxJava chain and reports the result through a
 * success or failure callback. Each getCoupangSrl call first disposes the previous subscription,
 * tells the optional progress handler to start, and builds the request with a timeout of 10000.
 * finishProgress is handed to the chain to tell the handler the request has ended. A reply with
 * non-null rdata is cast to CoupangSrlVO and passed on, while null rdata or any stream error
 * becomes a failure.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.dto.JsonCoupangSrlVO

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ReviewCoupangSrlInteractor(
    private val network: CoupangNetwork,
    private val progressHandler: NetworkProgressHandler?) : IReviewCoupangSrlInteractor {

    private var disposable: Disposable? = null

    /**
     * Disposes only a live subscription; the field keeps its old value afterwards.
     */
    override fun cancel() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    override fun getCoupangSrl(url: String?, callback: IReviewCoupangSrlInteractor.ReviewCoupangSrlCallback) {
        cancel()
        progressHandler?.onStart(null)

        disposable = network.get(url, JsonCoupangSrlVO::class.java)
                .timeout(10000)
                .enabled(true)
                .toObservable()
                .B { finishProgress(this) }
                .Q0(Schedulers.d())
                .r0(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val rdata = response.rdata
                    if (rdata != null) {
                        callback.onGetCoupangSrlSuccess(rdata as CoupangSrlVO)
                    } else {
                        callback.onGetCoupangSrlFail()
                    }
                }, { callback.onGetCoupangSrlFail() })
    }

    private fun finishProgress(interactor: ReviewCoupangSrlInteractor?) {
        if (interactor?.progressHandler != null) {
            interactor.progressHandler.onResponse(null)
        }
    }
}
