/*
 * Declares a use case that loads cart interstitial landing info for a URL, parameters and theme,
 * and returns it as an Observable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase

import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

interface GetCartInterstitialUseCase : UseCase {
    @Throws(InterstitialException::class)
    operator fun invoke(url: String?, params: Any?, theme: String?): Observable<InterstitialLandingInfo>

    /**
     * As an IOException, it carries an optional code, a message and a shouldMemError flag that
     * defaults to false.
     */
    data class InterstitialException(
            val code: String? = null,
            override val message: String? = null,
            val shouldMemError: Boolean = false
    ) : IOException(message)
}
