/*
 * Fetches alternatives for a cart item using a view type the caller picks, and on success prepares
 * display data and stores carousel widget data on that item. The repository supplies both the
 * fetched result and the carousel data, and CartReminderListModel with CartInterstitialDisplayItem
 * is set up in between. The item is changed only when the Single succeeds after being subscribed,
 * so a failed or unsubscribed request leaves it untouched.
 */
package com.telvilia.mobile.domain.cart.domain.impl.oosalternative

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.RequestOosAlternativeByViewTypeUseCase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class RequestOosAlternativeByViewTypeUseCaseImpl(
        private val repository: MiveLioAlternativeRepository,
        private val cartUrlMigrateUtil: CartUrlMigrateUtil,
        private val commonGsonProvider: CommonGsonProvider
) : RequestOosAlternativeByViewTypeUseCase {

    override fun invoke(params: RequestOosAlternativeByViewTypeUseCase.Param): Single<CartFreshRecoVO> {
        UnusedChecking.logCheckingUnused("MPA-8165/RequestOosAlternativeByViewTypeUseCaseImpl")
        return repository.getOosAlternative(params.item, params.viewType
        ).doOnSuccess(Consumer { alternative: CartFreshRecoVO ->
            val model = CartReminderListModel(cartUrlMigrateUtil)
            // The model wraps the fetched result only for the initialize call below; it is neither
            // stored nor returned.
            model.freshReco = alternative

            CartInterstitialDisplayItem.initialize(model, commonGsonProvider)
            // Overwrites any carousel data the item already held, using the same result the Single
            // emits.
            params.item.oosAlternativeCarouselData = repository.getOosAlternativeCarouselWidgetData(alternative)
        })
    }

}
