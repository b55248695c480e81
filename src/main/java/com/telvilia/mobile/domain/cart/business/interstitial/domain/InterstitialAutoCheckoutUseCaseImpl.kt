/*
 * Checks out the given cart item ids using state held on repository.listModel. It returns Fail
 * when no checkout URL is stored. It returns DirectCheckout when a checkout landing is already
 * stored. Otherwise it calls requestCheckout and maps the response code to Error or Success. Only
 * this last path calls the repository's request.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.foundation.util.StringUtil
import io.reactivex.rxjava3.core.Single

class InterstitialAutoCheckoutUseCaseImpl(
        private val repository: CartReminderRepository,
        private val crashlyticsWrapper: CrashlyticsWrapper
) : InterstitialAutoCheckoutUseCase {

    override operator fun invoke(selectedCartItemIds: Set<Long>): Single<InterstitialAutoCheckoutUseCase.Result> {

        val checkoutUrl: String? = repository.listModel.checkoutUrl
        val selectionChanged: Boolean = repository.listModel.selectionChanged ?: false
        val onServer: Boolean = repository.listModel.onServer
        // Always null on this path; InterstitialCheckoutUseCaseImpl passes bsSingleItem in the
        // same position when bsIsShowed is true.
        val lastSelectSingle: Boolean? = null

        // Checked before the stored landing, so a stored landing is ignored when the URL is null
        // or empty.
        if (checkoutUrl.isNullOrEmpty()) {
            return Single.just(InterstitialAutoCheckoutUseCase.Result.Fail(false))
        }

        // Returns from invoke directly inside the let lambda, and selectedCartItemIds go unused on
        // this path.
        repository.listModel.checkoutLanding?.let { data: CheckoutLandingDTO ->
            return Single.just(InterstitialAutoCheckoutUseCase.Result.DirectCheckout(data, repository.listModel.cartFreshReco?.orderMapping))
        }

        return repository.requestCheckout(checkoutUrl, selectedCartItemIds, selectionChanged, lastSelectSingle, onServer)
                .flatMap { data: JsonValidateCartDTO ->
                    return@flatMap if ("RET0000" != data.rCode) {
                        // A non-success code with a blank message is logged, yet Error still
                        // carries that null or empty message.
                        if (StringUtil.isEmpty(data.rMessage)) crashlyticsWrapper.logException(Exception("Response no rMessage to show"))
                        Single.just(InterstitialAutoCheckoutUseCase.Result.Error(rMessage = data.rMessage))
                    } else {
                        // Counts 0 when cartFreshReco or its entityList is null.
                        val entitySize = repository.listModel.cartFreshReco?.entityList?.size ?: 0
                        Single.just(InterstitialAutoCheckoutUseCase.Result.Success(data, repository.listModel.cartFreshReco?.orderMapping, entitySize))
                    }
                }
    }
}
