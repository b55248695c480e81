/*
 * Fetches ad data from a URL the caller supplies and parses it into AdInfoVO as a single-value
 * RxJava stream. Each request carries the common headers and a TimeInterceptor bound to the given
 * TtiLogger, and it skips the auth check.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.Single

class AdInfoInteractor {
    fun fetchAdInfo(logger: TtiLogger, requestUri: String): Single<AdInfoVO> {
        // Single.fromObservable signals an error if the observable completes without emitting a
        // value.
        return Single.fromObservable(Network.get(requestUri, AdInfoVO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .addInterceptors(listOf(TimeInterceptor.create(logger)))
                .excludeAuthCheck(true)
                .buildObservable())
    }
}
