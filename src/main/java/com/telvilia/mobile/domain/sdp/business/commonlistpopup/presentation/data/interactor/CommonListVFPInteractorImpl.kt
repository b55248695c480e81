/*
 * Sends POST requests through the network client and turns each parsed response into a call to
 * onSuccess with its deal list or to onFail. Both request methods keep their subscription in the
 * one shared disposable field. Starting either request therefore disposes whichever one is still
 * running, and cancel disposes it and clears the field. Each request ends in exactly one callback
 * unless it is disposed first.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CommonListVFPInteractorImpl constructor(private val network: CoupangNetwork) : CommonListVFPInteractor {

    private var disposable: Disposable? = null

    override fun cancel() {
        disposable?.dispose()
        disposable = null
    }

    override fun requestCouponInfoApi(requestUri: String, map: Map<String, Any?>?, onSuccess: (organizedCoupons: DealListVO) -> Unit, onFail: () -> Unit) {
        // Disposing first stops an earlier request of either kind that is still running from
        // delivering its callbacks after this one begins.
        disposable?.dispose()

        disposable = Single.fromObservable(network.post(requestUri, JsonDealList::class.java).params(map).extra(null).enabled(true).toObservable())
            .S(Schedulers.d()).G(AndroidSchedulers.mainThread())
            .subscribe(
                { jsonResponse ->
                    if (jsonResponse.isSuccess) {
                        // A successful response with null data, a response marked unsuccessful and
                        // a stream error all end in the same onFail, so callers cannot tell them
                        // apart.
                        val rData = jsonResponse.rdata
                        if (rData != null) {
                            onSuccess(rData)
                        } else {
                            onFail()
                        }
                    } else {
                        onFail()
                    }
                },
                {
                    onFail()
                }
            )
    }

    override fun requestRemoveFromCartApi(requestUri: String, map: Map<String, Any?>?, onSuccess: (rData: DealListVO) -> Unit, onFail: () -> Unit) {
        disposable?.dispose()

        // Same flow as the coupon request, except that the body is parsed as
        // JsonCommonListPopupApiDTO and its rData property is read.
        disposable = Single.fromObservable(network.post(requestUri, JsonCommonListPopupApiDTO::class.java).params(map).extra(null).enabled(true).toObservable())
            .S(Schedulers.d()).G(AndroidSchedulers.mainThread())
            .subscribe(
                { jsonResponse ->
                    if (jsonResponse.isSuccess) {
                        val rData = jsonResponse.rData
                        if (rData != null) {
                            onSuccess(rData)
                        } else {
                            onFail()
                        }
                    } else {
                        onFail()
                    }
                },
                {
                    onFail()
                }
            )
    }
}
