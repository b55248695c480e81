/*
 * Sends a recently-viewed removal request through the network client, runs it as an RxJava stream
 * and reports the outcome through callbacks. Both request methods call cancel first, so disposable
 * tracks at most one removal at a time, and starting a new removal drops the callbacks of the
 * previous one. The V2 method reads a different response type and converts it into the same
 * RecentlyViewedProductResultVO that the first method passes straight through, so callers handle
 * both alike.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.recentlyviewed.common.dto.JsonRecentlyViewedProductResultVO
import com.telvilia.mobile.domain.recentlyviewed.common.dto.RecentlyViewedProductResultVO
import com.telvilia.mobile.domain.recentlyviewed.common.dto.ViewedProductDeleteResponseV2VO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class RecentlyViewedRemoveInteractor(
        private val network: CoupangNetwork,
        private val progressHandler: NetworkProgressHandler,
        private val invalidTokenHandler: Interceptor
) : RecentRemoveInteractor {

    /**
     * Holds the subscription of the latest request; it is replaced by the next request, not
     * cleared after completion or cancel.
     */
    private var disposable: Disposable? = null

    override fun cancel() {
        // Skips a subscription that is already disposed; with no request made yet this does
        // nothing.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun removeRecentView(
            url: String,
            options: List<Map.Entry<String, String?>>?,
            onSuccess: (RecentlyViewedProductResultVO) -> Unit,
            onFail: () -> Unit
    ) {
        // Drops any earlier removal first, so its callbacks can no longer fire once this call
        // starts.
        cancel()

        // The invalid-token and progress interceptors are added in that order, then the query
        // parameters from options.
        disposable = network.run {
            get(url, JsonRecentlyViewedProductResultVO::class.java).addInterceptor(invalidTokenHandler).addInterceptor(progressHandler)
        }.addParams(options).toObservable().Q0(Schedulers.d()).r0(AndroidSchedulers.mainThread()).subscribe(Consumer<JsonRecentlyViewedProductResultVO> {
            if (it?.isSuccess == true) {
                // A successful response with rdata goes to onSuccess unchanged. A successful
                // response without rdata, or any error in the stream, calls onFail.
                it.rdata?.let(onSuccess)
                        ?: onFail()

            }
        }, Consumer<Throwable> { onFail() })
    }

    override fun removeRecentViewV2(
            url: String,
            options: List<Map.Entry<String, String?>>?,
            onSuccess: (RecentlyViewedProductResultVO) -> Unit,
            onFail: () -> Unit
    ) {
        cancel()

        disposable = network.run {
            get(url, ViewedProductDeleteResponseV2VO::class.java)
                    .addInterceptor(invalidTokenHandler)
                    .addInterceptor(progressHandler)
        }.addParams(options).toObservable().Q0(Schedulers.d()).r0(AndroidSchedulers.mainThread()).subscribe(Consumer<ViewedProductDeleteResponseV2VO> {
            if (it?.isSuccess == true) {
                // Builds a fresh result from the V2 payload: a null totalCount becomes "0" and 7
                // becomes "7", and cartSessionId is copied into sid.
                it.rdata?.let { rdata ->
                    val result = RecentlyViewedProductResultVO()
                    val totalCount = rdata.totalCount?.toString() ?: "0"
                    result.totalCount = totalCount
                    result.sid = rdata.cartSessionId
                    onSuccess(result)
                } ?: onFail()
            } else {
                // Any response not marked successful reports failure, as does a success with no
                // rdata.
                onFail()
            }
        }, Consumer<Throwable> { onFail() })
    }
}
