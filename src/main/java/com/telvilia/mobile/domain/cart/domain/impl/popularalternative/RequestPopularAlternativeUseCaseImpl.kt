/*
 * Fetches popular alternatives for one cart product and prepares them for display before passing
 * the repository's response on unchanged. On success it wraps the response in a
 * CartReminderListModel and initializes CartInterstitialDisplayItem with it and the Gson provider.
 * Unless the caller asks to skip images, it also asks the repository to attach images to the
 * response, using the product's alternativeImages and a fixed count. An error from the repository
 * reaches the caller without any of these steps running.
 */
package com.telvilia.mobile.domain.cart.domain.impl.popularalternative

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.data.repository.CartPopularAlternativeRepository
import com.telvilia.mobile.domain.cart.domain.contract.popularalternative.RequestPopularAlternativeUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import io.reactivex.rxjava3.core.Single

class RequestPopularAlternativeUseCaseImpl(
    private val repository: CartPopularAlternativeRepository,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val commonGsonProvider: CommonGsonProvider
) : RequestPopularAlternativeUseCase {

    override fun invoke(
        item: CartProductItem,
        skipImages: Boolean
    ): Single<*> {
        UnusedChecking.logCheckingUnused("MPA-8165/RequestPopularAlternativeUseCaseImpl")
        return repository.getPopularAlternative(item)
            .doOnSuccess { response ->
                val cartReminderModel = CartReminderListModel(cartUrlMigrateUtil)
                // The response is set on the model before initialize is called, so initialize
                // receives the filled model.
                cartReminderModel.freshReco = response
                // Called as a side effect only, and its result is not used; the subscriber still
                // receives the raw response.
                CartInterstitialDisplayItem.initialize(
                    cartReminderModel,
                    commonGsonProvider
                )
                // With skipImages true the response reaches the caller without the image step.
                if (!skipImages) {
                    repository.attachImages(
                        response,
                        MAX_IMAGE_COUNT,
                        item.alternativeImages
                    )
                }
            }
    }

    companion object {
        /**
         * The count passed to attachImages together with the product's alternativeImages.
         */
        private const val MAX_IMAGE_COUNT = 3
    }
}
