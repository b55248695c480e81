/*
 * Creates the use cases that the alternative-product dialog's view model works with, each one
 * backed by the shared repository. Every getter builds a new instance on each call, so no use case
 * object or its internal state is shared between callers. Five of the six use cases receive the
 * repository. The quick-view opener also gets a new request controller, a QuickViewFastClick guard
 * and a quick-view interactor, which is the only use of the network client here.
 */
package com.telvilia.mobile.domain.cart.di.provider

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeAddItemToCartUseCase
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeAddItemToCartUseCaseImpl
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeGoToSdpUseCase
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeGoToSdpUseCaseImpl
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeImpressionLoggingUseCase
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeImpressionLoggingUseCaseImpl
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeInitUseCase
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeInitUseCaseImpl
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeOpenQuickViewUseCase
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeOpenQuickViewUseCaseImpl
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeQuickViewClosedUseCase
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeQuickViewClosedUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel
import com.telvilia.mobile.domain.cart.business.interstitial.util.CartReminderRequestController
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractorImpl

class MiveLioAlternativeUseCaseProviderImpl(
    private val repository: MiveLioAlternativeRepository,
    private val network: CoupangNetwork
): MiveLioAlternativeUseCaseProvider {

    override fun getAddItemToCartUseCase(): MiveLioAlternativeAddItemToCartUseCase {
        return MiveLioAlternativeAddItemToCartUseCaseImpl(repository)
    }

    override fun getGoToSdpUseCase(): MiveLioAlternativeGoToSdpUseCase {
        // Takes no dependencies, unlike the other use cases built here.
        return MiveLioAlternativeGoToSdpUseCaseImpl()
    }

    override fun getImpressionLoggingUseCase(): MiveLioAlternativeImpressionLoggingUseCase {
        return MiveLioAlternativeImpressionLoggingUseCaseImpl(repository)
    }

    override fun getInitUseCase(): MiveLioAlternativeInitUseCase {
        return MiveLioAlternativeInitUseCaseImpl(repository)
    }

    /**
     * The controller and the QuickViewFastClick guard are new on each call, so two instances from
     * separate calls do not share any click or request state.
     */
    override fun getOpenQuickViewUseCase(): MiveLioAlternativeOpenQuickViewUseCase {
        return MiveLioAlternativeOpenQuickViewUseCaseImpl(
            repository,
            CartReminderRequestController(),
            CartReminderViewModel.QuickViewFastClick(1000L),
            QuickViewInteractorImpl(network)
        )
    }

    override fun getQuickViewClosedUseCase(): MiveLioAlternativeQuickViewClosedUseCase {
        return MiveLioAlternativeQuickViewClosedUseCaseImpl(repository)
    }
}
