/*
 * Loads the wish list from a url as a JsonDealList and hands its rdata to callbacks on the Android
 * main thread. Both request methods share one disposable field. reloadWishList cancels any running
 * request first and reports start and end to the progress handler. requestWishList does nothing
 * while the stored request is not yet disposed, and it shows no progress. In both methods
 * onSuccess runs only for a successful response with non-null rdata, and every other outcome,
 * including a stream error, calls onFail.
 */
package com.telvilia.mobile.domain.cart.wish.interactor

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.cart.wish.vo.WishListParamsDTO
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CartWishListInteractorImpl(private val network: CoupangNetwork,
                                 private val progressHandler: NetworkProgressHandler<Any?>) : CartWishListInteractor {
    /**
     * Subscription of the latest request and the only mutable state here, read by cancel and by
     * the guard in requestWishList.
     */
    private var disposable: Disposable? = null

    override fun reloadWishList(url: String, logger: TtiLogger?, payload: WishListParamsDTO?, onSuccess: ((Any) -> Unit), onFail: (() -> Unit)) {
        // Disposing the earlier request first means its onSuccess and onFail are never called once
        // a reload starts.
        cancel()
        // Paired with the onResponse call in the block passed to C below, so progress is opened
        // and closed around this request only.
        progressHandler.onRequest(null)
        disposable = network.request(url, JsonDealList::class.java)
                .headers(NetworkUtil.defaultHeaders())
                .interceptor(TimeInterceptor.create(logger))
                .body(payload)
                .toObservable()
                .C { progressHandler.onResponse(null) }
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dto ->
                    if (dto?.isSuccess == true) {
                        val data = dto.rdata
                        if (data != null) {
                            onSuccess(data)
                        } else {
                            onFail()
                        }
                    } else {
                        onFail()
                    }
                }, { onFail() })
    }

    override fun cancel() {
        // Disposing only a live subscription means calling cancel with no request, or twice, does
        // nothing.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    override fun requestWishList(url: String, logger: TtiLogger?, payload: WishListParamsDTO?, onSuccess: ((Any) -> Unit), onFail: (() -> Unit)) {
        // A second call while a request is pending is dropped whole, and its callbacks are never
        // invoked; a null or disposed field lets it proceed.
        if (disposable?.isDisposed == false) {
            return
        }
        disposable = network.request(url, JsonDealList::class.java)
                .headers(NetworkUtil.defaultHeaders())
                .interceptor(TimeInterceptor.create(logger))
                .body(payload)
                .toObservable()
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dto ->
                    if (dto?.isSuccess == true) {
                        val data = dto.rdata
                        if (data != null) {
                            onSuccess(data)
                        } else {
                            onFail()
                        }
                    } else {
                        onFail()
                    }
                }, { onFail() })
    }
}
