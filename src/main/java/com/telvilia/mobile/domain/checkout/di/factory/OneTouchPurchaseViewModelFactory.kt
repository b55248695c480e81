/*
 * Builds the one-touch purchase view model by wiring its data layer inside a
 * ViewModelProvider.Factory. Each create() call makes new remote data sources over the injected
 * network and wraps them in landing, log and order repositories. It then combines those with a
 * quick-view interactor, a wow signup repository and the link parser into a use-case provider.
 * That provider goes into OneTouchPurchaseViewModel together with new TTI and log interactors, the
 * item id and the analytics loggers from the constructor.
 */
package com.telvilia.mobile.domain.checkout.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.checkout.data.datasource.onetouch.OneTouchLandingRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.onetouch.OneTouchLogRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.onetouch.OneTouchOrderRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.onetouch.OneTouchRecoWidgetRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLogRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchOrderRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.domain.di.OneTouchPurchaseUseCaseProviderImpl
import com.telvilia.mobile.domain.checkout.log.CheckoutAnalyticsLogConvertor
import com.telvilia.mobile.domain.checkout.log.CheckoutAppsFlyerLogConvertor
import com.telvilia.mobile.domain.checkout.mornitoring.logger.OneTouchPurchaseLogInteractorImpl
import com.telvilia.mobile.domain.checkout.mornitoring.logger.OneTouchPurchaseTTILoggerInteractorImpl
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.OneTouchPurchaseViewModel
import com.telvilia.mobile.domain.checkout.util.precheckout.PayAppInstallCheckerImpl
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractorImpl

/**
 * Keeps the values that outlive a single view model; itemId may be null and is forwarded unchanged
 * to the view model.
 */
class OneTouchPurchaseViewModelFactory(
        private val network: CoupangNetwork,
        private val referrerStore: ReferrerStore,
        private val linkParser: LinkParser,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val itemId: String?,
        private val ttiLoggerProvider: TTILoggerProvider,
        private val checkoutSharedPref: CheckoutSharedPreference,
        private val cartService: ICartService,
        private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
        private val appsFlyerLogger: AppsFlyerLogger,
        private val marketingAnalyticLogger: MarketingAnalyticLogger,
        private val analyticsLogCollector: CheckoutAnalyticsLogConvertor,
        private val facebookLogger: FacebookLogger
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given [Class].
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel?> create(modelClass: Class<T>): T {
        // Same rule as any isAssignableFrom check: the view model class or a supertype such as
        // ViewModel is served, and anything else throws at the end.
        if (modelClass.isAssignableFrom(OneTouchPurchaseViewModel::class.java)) {
            // All four remote data sources and the quick-view interactor share the one injected
            // network; only the landing source also takes the checkout shared preference.
            val oneTouchLandingRemoteDataSourceImpl = OneTouchLandingRemoteDataSourceImpl(network, checkoutSharedPref)
            val oneTouchOrderRemoteDataSourceImpl = OneTouchOrderRemoteDataSourceImpl(network)
            val oneTouchLogRemoteDataSourceImpl = OneTouchLogRemoteDataSourceImpl(network)
            val oneTouchRecoWidgetRemoteDataSourceImpl = OneTouchRecoWidgetRemoteDataSourceImpl(network)
            // Combines the landing source and the recommendation-widget source, so both feed this
            // one repository.
            val oneTouchLandingRepositoryImpl = OneTouchLandingRepositoryImpl(oneTouchLandingRemoteDataSourceImpl, oneTouchRecoWidgetRemoteDataSourceImpl)
            val oneTouchLogRepositoryImpl = OneTouchLogRepositoryImpl(oneTouchLogRemoteDataSourceImpl)
            val oneTouchOrderRepositoryImpl = OneTouchOrderRepositoryImpl(oneTouchOrderRemoteDataSourceImpl)
            val quickViewInteractorImpl = QuickViewInteractorImpl(network)
            // Takes no arguments, unlike the other repositories built here, each of which wraps a
            // remote data source.
            val wowSignupWithOrderRepositoryImpl = WowSignupWithOrderRepositoryImpl()
            val oneTouchPurchaseUseCaseProvider =
                    OneTouchPurchaseUseCaseProviderImpl(oneTouchLandingRepositoryImpl, oneTouchLogRepositoryImpl, oneTouchOrderRepositoryImpl, crashlyticsWrapper, quickViewInteractorImpl, wowSignupWithOrderRepositoryImpl, linkParser)
            val appsFlyerLogConvertor = CheckoutAppsFlyerLogConvertor()
            // The TTI and log interactors are built inline from the TTI logger provider and the
            // referrer store, so each view model gets its own; the unchecked cast holds because of
            // the branch check above.
            return OneTouchPurchaseViewModel(OneTouchPurchaseTTILoggerInteractorImpl(ttiLoggerProvider), OneTouchPurchaseLogInteractorImpl(referrerStore), oneTouchPurchaseUseCaseProvider, itemId, PayAppInstallCheckerImpl(), firebaseAnalyticsLogger, appsFlyerLogger, marketingAnalyticLogger, analyticsLogCollector, appsFlyerLogConvertor, facebookLogger) as T
        }
        // Thrown for an unrelated class, including a subclass of OneTouchPurchaseViewModel,
        // because isAssignableFrom is false in that direction.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
