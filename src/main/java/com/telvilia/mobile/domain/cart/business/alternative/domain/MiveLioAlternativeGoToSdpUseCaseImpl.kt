/*
 * Turns a tap on a recommendation entry into navigation data for the product detail page. Entries
 * that are not products cancel. For products, the click log is sent first; entries not allowed to
 * open the page then cancel, and the rest are packaged into Success.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeGoToSdpUseCase.Result
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity

import io.reactivex.rxjava3.core.Single

class MiveLioAlternativeGoToSdpUseCaseImpl : MiveLioAlternativeGoToSdpUseCase {

    override fun invoke(item: CommonListEntity, position: Int): Single<Result> {
        if (item !is CartInterstitialProductEntity) {
            return Single.just(Result.Cancel)
        }
        val cartInterstitialDisplayItem = CartInterstitialDisplayItem.obtain(item)
        // Logged before the permission check, so taps that are not allowed are still recorded.
        ComponentLogFacade.sendClickLogs(cartInterstitialDisplayItem.goToSdpClick)
        if (!cartInterstitialDisplayItem.isAllowGoToSDP) {
            return Single.just(Result.Cancel)
        }

        return Single.just(
            Result.Success(
                searchId = cartInterstitialDisplayItem.searchId.toString(),
                productId = cartInterstitialDisplayItem.getProductId().toString(),
                vendorItemId = cartInterstitialDisplayItem.vendorItemId.toString(),
                image = cartInterstitialDisplayItem.image,
                sourceType = cartInterstitialDisplayItem.sourceType ?: "cart_substitute_product",
                contribution = cartInterstitialDisplayItem.goToSdpClick?.contribution
            )
        )
    }
}
