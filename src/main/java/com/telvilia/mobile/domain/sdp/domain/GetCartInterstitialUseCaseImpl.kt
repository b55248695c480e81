/*
 * Fetches the cart interstitial for a product unless the landing helper already reports an error.
 * It attaches the direct-purchase fallback URL to the result and queues a cart refresh web event
 * for each emitted item. For qualifying interstitial failures it tells the helper to record the
 * error.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.event.webevent.IWebEventQueue
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.foundation.util.date.DateUtil

import io.reactivex.rxjava3.core.Observable

class GetCartInterstitialUseCaseImpl(
        private val repository: ProductDetailRepository,
        private val interstitialLandingHelper: InterstitialLandingHelper,
        private val webEventQueue: IWebEventQueue): GetCartInterstitialUseCase {

    override fun invoke(url: String?, vendorItemId: Any?, fallbackUrl: String?): Observable<InterstitialLandingInfo> {
        // This early error is returned directly and never passes through the doOnError below, so
        // memError is not called for it.
        if (interstitialLandingHelper.interstitialPageError()) {
            return Observable.error(GetCartInterstitialUseCase.InterstitialException(shouldMemError = false))
        }

        return repository.getCartInterstitial(url, vendorItemId)
            .map { vo ->
                vo.apply { sdpDirectPurchaseFallbackUrl = fallbackUrl }
            }
            .doOnNext {
                webEventQueue.addEvent(WebEvent("cart.refresh", null, DateUtil.getCurrentTimeMillis()))
            }
            .doOnError {
                when (it) {
                    is GetCartInterstitialUseCase.InterstitialException -> {
                        if (it.shouldMemError) {
                            // memError runs only when the exception asks for it and its code
                            // differs from "RET0000". Any other error type passes through
                            // untouched.
                            if (it.code != "RET0000") {
                                interstitialLandingHelper.memError()
                            }
                        }
                    }
                    else -> {}
                }
            }
    }
}
