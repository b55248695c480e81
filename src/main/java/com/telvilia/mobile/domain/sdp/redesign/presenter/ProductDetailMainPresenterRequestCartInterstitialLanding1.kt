/*
 * Handles the cart interstitial response on behalf of the presenter. With landing info, it
 * dispatches a cart refresh web event, stores the fallback URL on the info and asks the
 * presenter's landing view to show it. With null, it passes the captured name and params to the
 * presenter's fallback handler and then resets the interstitial helper.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractor

class ProductDetailMainPresenterRequestCartInterstitialLanding1(
    private val fallbackUrl: String,
    private val presenter: ProductDetailMainPresenter,
    private val name: String,
    private val params: Map<String, Any>
) : ProductDetailInteractor.CartInterstitialResponseProcessor {
    override fun onSuccess(interstitialLandingInfo: InterstitialLandingInfo?) {
        interstitialLandingInfo?.apply {
            // The event carries no payload, and its timestamp is the current wall-clock time in
            // milliseconds.
            WebEventManager.getInstance().dispatch(WebEvent("cart.refresh", null, System.currentTimeMillis()))
            // Inside apply this call goes to the landing info itself, so the URL travels with the
            // info that is shown.
            setSdpDirectPurchaseFallbackUrl(fallbackUrl)
            ProductDetailMainPresenter.getLandingView(presenter).showInterstitialLanding(this)
        }
        // Without landing info, fall back to the regular flow
        if (interstitialLandingInfo == null) {
            presenter.handleInterstitialFallback(name, params)
            // The reset runs only on the null path, and only after the fallback call; a shown
            // landing leaves the helper untouched.
            InterstitialLandingHelper.reset()
        }
    }
}
