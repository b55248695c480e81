/*
 * Builds the interstitial cart-reminder use cases from a fixed set of constructor dependencies and
 * exposes them through the InterstitialUseCaseProvider interface. Each public property is a lazy
 * delegate. On first read it calls its matching private create function and caches the result, so
 * a use case that is never read is never constructed. Every use case receives the same repository
 * instance, which is the state they all share. Some also get the logging interactor, shared
 * preferences, crash reporting wrapper or network. No call order is required between the
 * properties.
 */
package com.telvilia.mobile.domain.cart.di.provider

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.business.interstitial.domain.CloseQuickViewUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.CloseQuickViewUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.HandleTotalSummaryUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.HandleTotalSummaryUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InitFromIntentUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InitFromIntentUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialAutoCheckoutUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialAutoCheckoutUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialCheckoutUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialCheckoutUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialLandingUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialLandingUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.LoadTotalSummaryUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.LoadTotalSummaryUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.LogClickCheckoutUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.LogClickCheckoutUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.domain.OpenQuickViewUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.OpenQuickViewUseCaseImpl
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.CartReminderLoggingInteractor
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel
import com.telvilia.mobile.domain.cart.business.interstitial.util.CartReminderRequestController
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractorImpl

/**
 * The provider holds these dependencies for its whole lifetime and passes the same references to
 * whichever use cases need them. cartReminderLoggingInteractor may be null, and that null goes
 * unchanged to the landing and total-summary use cases.
 */
class InterstitialUseCaseProviderImpl(
    private val repository: CartReminderRepository,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val cartReminderLoggingInteractor: CartReminderLoggingInteractor?,
    private val cartSharedPrefInterface: CartSharedPrefInterface,
    private val network: CoupangNetwork,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
) : InterstitialUseCaseProvider {

    /**
     * Kotlin lazy uses synchronized initialization by default, so concurrent first reads still
     * produce one instance. Later reads of this property and the other eight return the cached
     * object and do not call the create function again.
     */
    override val initFromIntentUseCase: InitFromIntentUseCase by lazy {
        createInitFromIntentUseCase()
    }

    override val landingUseCase: InterstitialLandingUseCase by lazy {
        createLandingUseCase()
    }

    override val checkoutUseCase: InterstitialCheckoutUseCase by lazy {
        createCheckoutUseCase()
    }

    override val autoCheckoutUseCase: InterstitialAutoCheckoutUseCase by lazy {
        createAutoCheckoutUseCase()
    }

    override val logClickCheckoutUseCase: LogClickCheckoutUseCase by lazy {
        createLogClickCheckoutUseCase()
    }

    override val loadTotalSummaryUseCase: LoadTotalSummaryUseCase by lazy {
        createLoadTotalSummaryUseCase()
    }

    override val handleTotalSummaryUseCase: HandleTotalSummaryUseCase by lazy {
        createHandleTotalSummaryUseCase()
    }

    override val openQuickViewUseCase: OpenQuickViewUseCase by lazy {
        createOpenQuickViewUseCase()
    }

    override val closeQuickViewUseCase: CloseQuickViewUseCase by lazy {
        createCloseQuickViewUseCase()
    }

    /**
     * Init, log click, handle total summary and close quick view depend on nothing but the shared
     * repository.
     */
    private fun createInitFromIntentUseCase(): InitFromIntentUseCase =
        InitFromIntentUseCaseImpl(
            repository = repository
        )

    /**
     * Named arguments tie this call to the Impl's parameter names, so renaming one there must be
     * mirrored here. This use case also receives the nullable logging interactor.
     */
    private fun createLandingUseCase(): InterstitialLandingUseCase =
        InterstitialLandingUseCaseImpl(
            repository = repository,
            cartUrlMigrateUtil = cartUrlMigrateUtil,
            cartReminderLoggingInteractor = cartReminderLoggingInteractor,
            novaUpdateLayoutMapConfigurationStoreUseCase = novaUpdateLayoutMapConfigurationStoreUseCase
        )

    /**
     * Checkout and auto checkout are wired the same way, with the repository plus the crash
     * reporting wrapper, and differ only in which implementation class is built.
     */
    private fun createCheckoutUseCase(): InterstitialCheckoutUseCase =
        InterstitialCheckoutUseCaseImpl(
            repository = repository,
            crashlyticsWrapper = crashlyticsWrapper
        )

    private fun createAutoCheckoutUseCase(): InterstitialAutoCheckoutUseCase =
        InterstitialAutoCheckoutUseCaseImpl(
            repository = repository,
            crashlyticsWrapper = crashlyticsWrapper
        )

    private fun createLogClickCheckoutUseCase(): LogClickCheckoutUseCase =
        LogClickCheckoutUseCaseImpl(
            repository = repository
        )

    /**
     * The total-summary loader is the only use case given the shared-preferences interface, and it
     * also receives the nullable logging interactor.
     */
    private fun createLoadTotalSummaryUseCase(): LoadTotalSummaryUseCase =
        LoadTotalSummaryUseCaseImpl(
            repository = repository,
            cartReminderLoggingInteractor = cartReminderLoggingInteractor,
            cartSharedPrefInterface = cartSharedPrefInterface
        )

    private fun createHandleTotalSummaryUseCase(): HandleTotalSummaryUseCase =
        HandleTotalSummaryUseCaseImpl(
            repository = repository
        )

    /**
     * Unlike the other factories, this one builds its collaborators inline: a new
     * CartReminderRequestController, a QuickViewFastClick created with the literal 1000L, and a
     * QuickViewInteractorImpl over the injected network. Because the property is lazy, these are
     * created once per provider and are not shared with any other use case.
     */
    private fun createOpenQuickViewUseCase(): OpenQuickViewUseCase =
        OpenQuickViewUseCaseImpl(
            repository = repository,
            cartReminderRequestController = CartReminderRequestController(),
            quickViewFastClick = CartReminderViewModel.QuickViewFastClick(1000L),
            quickViewInteractor = QuickViewInteractorImpl(network)
        )

    private fun createCloseQuickViewUseCase(): CloseQuickViewUseCase =
        CloseQuickViewUseCaseImpl(
            repository = repository
        )
}
