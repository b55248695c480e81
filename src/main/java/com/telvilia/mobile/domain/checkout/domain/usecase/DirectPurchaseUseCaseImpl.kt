/*
 * Turns a direct-purchase request into a navigation decision: invoke posts the URL and form data
 * through the repository, then maps the response type to one Result. Checkout, one-click and
 * interstitial responses each pass their request objects to a builder that strips null entries
 * from post data and falls back to DoNothing when required fields are absent. The one-click and
 * interstitial builders also carry the checkout URL and data as the step that follows.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase
import com.telvilia.mobile.domain.checkout.data.repository.directPurchase.DirectPurchaseRepository
import com.telvilia.mobile.domain.checkout.dto.directpurchase.DirectPurchaseRequestVO
import com.telvilia.mobile.domain.checkout.dto.directpurchase.DirectPurchaseVO
import io.reactivex.rxjava3.core.Single

class DirectPurchaseUseCaseImpl(private val repository: DirectPurchaseRepository) : DirectPurchaseUseCase {

    /**
     * Drops entries whose value is null, so {a=1, b=null} becomes {a=1}; the unchecked cast holds
     * because every remaining value is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun copyNonNullValues(map: Map<String, Any?>) = map.mapNotNull { e -> e.value?.let { v -> Pair(e.key, v) } }.toMap() as Map<String, Any>

    /**
     * Only a landing URL is required here and post data may stay null, whereas the one-click and
     * interstitial builders return DoNothing when their post data is null.
     */
    private fun buildCheckoutResult(vo: DirectPurchaseRequestVO?): DirectPurchaseUseCase.Result {
        val landingUrl = vo?.landingUrl
        return if(landingUrl != null) {
            val postData = vo.postData?.let{copyNonNullValues(it)}
            DirectPurchaseUseCase.Result.GoToCheckout(landingUrl, postData)
        }else{
            DirectPurchaseUseCase.Result.DoNothing
        }
    }

    private fun buildOneClickResult(oneClickVO: DirectPurchaseRequestVO?, checkoutVO: DirectPurchaseRequestVO?): DirectPurchaseUseCase.Result {
        val oneClickLandingUrl = oneClickVO?.landingUrl
        val oneClickPostData = oneClickVO?.postData

        return if(oneClickLandingUrl != null && oneClickPostData != null){
            val normalizedOneClickPostData = copyNonNullValues(oneClickPostData)
            // A missing checkout request yields an empty next URL rather than DoNothing, so the
            // one-click step still goes ahead.
            val nextLandingUrl = checkoutVO?.landingUrl ?: ""
            val nextPostData = checkoutVO?.postData?.let{copyNonNullValues(it)}
            DirectPurchaseUseCase.Result.GoToOneClickPurchase(oneClickLandingUrl, normalizedOneClickPostData, nextLandingUrl, nextPostData)
        }else{
            DirectPurchaseUseCase.Result.DoNothing
        }
    }

    private fun buildInterstitialResult(interstitialVO: DirectPurchaseRequestVO?, checkoutVO: DirectPurchaseRequestVO?): DirectPurchaseUseCase.Result {
        val interstitialLandingUrl = interstitialVO?.landingUrl
        val interstitialPostData = interstitialVO?.postData

        return if(interstitialLandingUrl != null && interstitialPostData != null){
            val normalizedOneClickPostData = copyNonNullValues(interstitialPostData)
            val nextLandingUrl = checkoutVO?.landingUrl ?: ""
            val nextPostData = checkoutVO?.postData?.let{copyNonNullValues(it)}
            DirectPurchaseUseCase.Result.GoToInterstitial(interstitialLandingUrl, normalizedOneClickPostData, nextLandingUrl, nextPostData)
        }else{
            DirectPurchaseUseCase.Result.DoNothing
        }
    }

    /**
     * A null URL short-circuits to DoNothing without calling the repository; otherwise the result
     * is emitted after the repository's Single, and its errors pass through map unchanged.
     */
    override fun invoke(params: DirectPurchaseUseCase.Params): Single<DirectPurchaseUseCase.Result> =
            params.url?.let { url ->
                repository.requestDirectPurchase(url, params.postData).map {
                    when (it.type) {
                        DirectPurchaseVO.Type.INVALID -> DirectPurchaseUseCase.Result.DoNothing
                        DirectPurchaseVO.Type.CHECK_OUT -> buildCheckoutResult(it.requestCheckout)
                        DirectPurchaseVO.Type.ONE_CLICK_PURCHASE -> buildOneClickResult(it.requestOneClickPurchase, it.requestCheckout)
                        DirectPurchaseVO.Type.INTERSTITIAL -> buildInterstitialResult(it.requestInterstitial, it.requestCheckout)
                        DirectPurchaseVO.Type.ERROR -> DirectPurchaseUseCase.Result.Error(it.snackBarVO)
                    }
                }
            } ?: Single.just(DirectPurchaseUseCase.Result.DoNothing)
}
