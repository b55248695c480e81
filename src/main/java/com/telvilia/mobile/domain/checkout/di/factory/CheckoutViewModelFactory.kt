/*
 * Builds the checkout screen's view model by wiring its whole dependency graph by hand inside a
 * ViewModelProvider.Factory. The constructor takes the long-lived collaborators supplied from
 * outside: network, loggers, wow card preferences, the landing prefetch agent and the cart
 * service. Each create() call adds new local and remote data sources, the repositories that wrap
 * them, a use-case provider over those repositories and some helpers, then passes it all into
 * CheckoutActivityViewModel. When the prefetch agent already holds a latency tracker or parsed
 * intent data, those are reused instead of being built again.
 */
package com.telvilia.mobile.domain.checkout.di.factory

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.OkHttpClientFactoryImpl
import com.telvilia.mobile.common.network.url.LinkParserImpl
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.checkout.data.datasource.ApiLogRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.CheckoutTokenRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.EmailLocalDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.LandingLocalDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.LandingRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.OrderLocalDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.datasource.OrderRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutDeliveryAndDiscountRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEgiftRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEmailRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutTokenRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutWowCardRepositoryImpl
import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepository
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreferenceImpl
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference
import com.telvilia.mobile.domain.checkout.domain.di.CheckoutUseCaseProviderImpl
import com.telvilia.mobile.domain.checkout.log.CheckoutAnalyticsLogConvertor
import com.telvilia.mobile.domain.checkout.log.CheckoutAppsFlyerLogConvertor
import com.telvilia.mobile.domain.checkout.mornitoring.latency.CheckoutLatencyTrackerInteractor
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetchAgent
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutActivityViewModel
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutSectionVisibilityInspector
import com.telvilia.mobile.domain.checkout.util.CheckoutIntentUtil
import com.telvilia.mobile.domain.checkout.util.CheckoutUtilProviderImpl

/**
 * Keeps the inputs that outlive any single view model; intent is read only when no prefetched DTO
 * exists, and the prefetch agent is also handed down to the landing remote data source.
 */
class CheckoutViewModelFactory(
        private val intent: Intent,
        private val entryType: Int,
        private val cartSharedPrefInterface: CartSharedPrefInterface,
        private val network: CoupangNetwork,
        private val networkUtilProvider: NetworkUtilProvider,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
        private val appsFlyerLogger: AppsFlyerLogger,
        private val marketingAnalyticLogger: MarketingAnalyticLogger,
        private val analyticsLogCollector: CheckoutAnalyticsLogConvertor,
        private val facebookLogger: FacebookLogger,
        private val ttiLoggerProvider: TTILoggerProvider,
        private val campaignLogProvider: CampaignLogProvider,
        private val checkoutWowCardSharedPreference: CheckoutWowCardSharedPreference,
        private val checkoutWowCardFixedAmountSharedPreference: CheckoutWowCardFixedAmountSharedPreference,
        private val currentTimeProvider: CurrentTimeProvider,
        private val landingApiPrefetchAgent: CheckoutLandingApiPrefetchAgent,
        private val exposurePresenter: ExposurePresenter,
        private val internationalPhonePrefixRepository: InternationalPhonePrefixRepository,
        private val cartService: ICartService) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given [Class].
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class itself or any supertype of it, so a
        // request for either CheckoutActivityViewModel or plain ViewModel yields a
        // CheckoutActivityViewModel; any other class falls through to the exception at the end.
        if (modelClass.isAssignableFrom(CheckoutActivityViewModel::class.java)) {
            // A non-null tracker from the prefetch agent is reused, so latency tracked before this
            // call goes on in the same object; otherwise a new one is started from the TTI logger
            // provider.
            val interactor = landingApiPrefetchAgent.latencyTracker ?: CheckoutLatencyTrackerInteractor(ttiLoggerProvider)

            // Declared var because a null prefetched DTO is replaced by one parsed from the launch
            // intent, and whichever value results is what the view model receives.
            var checkoutIntentDTO = landingApiPrefetchAgent.intentDTO
            if (checkoutIntentDTO == null) {
                // prefetch 결과가 없으면 인텐트에서 checkoutIntentDTO 생성
                checkoutIntentDTO = CheckoutIntentUtil.parseCheckoutIntent(intent, crashlyticsWrapper)
            }

            // From here on, every object is created anew on each create() call, and the statements
            // are ordered so that each object is built after the ones it takes as arguments.
            val okHttpClientFactory = OkHttpClientFactoryImpl()
            // This one instance goes to the landing and order remote data sources, the landing
            // repository and the use-case provider, so all of them work through the same
            // shared-preference object.
            val checkoutSharedPref = CheckoutSharedPreferenceImpl()
            val checkoutUtilProviderImpl = CheckoutUtilProviderImpl()
            val linkParser = LinkParserImpl()
            // The email and landing local data sources are both passed to the email repository and
            // to the landing repository, so those two repositories share the same instances.
            val emailLocalDataSourceImpl = EmailLocalDataSourceImpl()
            val landingLocalDataSourceImpl = LandingLocalDataSourceImpl()
            val orderLocalDataSourceImpl = OrderLocalDataSourceImpl()
            // Mixes the per-call shared preference with both wow card preferences and the prefetch
            // agent taken from the constructor.
            val landingRemoteDataSourceImpl = LandingRemoteDataSourceImpl(network, networkUtilProvider, checkoutUtilProviderImpl, crashlyticsWrapper, okHttpClientFactory, checkoutSharedPref, checkoutWowCardSharedPreference, checkoutWowCardFixedAmountSharedPreference, landingApiPrefetchAgent)
            val apiLogRemoteDataSourceImpl = ApiLogRemoteDataSourceImpl(network)
            val orderRemoteDataSourceImpl = OrderRemoteDataSourceImpl(network, checkoutSharedPref, campaignLogProvider)
            val checkoutTokenRemoteDataSourceImpl = CheckoutTokenRemoteDataSourceImpl(network)
            // The egift and delivery-and-discount repositories are handed to both the landing
            // repository and the use-case provider, so both hold the same instance.
            val egiftRepositoryImpl = CheckoutEgiftRepositoryImpl()
            val checkoutEmailRepositoryImpl = CheckoutEmailRepositoryImpl(emailLocalDataSourceImpl, landingLocalDataSourceImpl)
            val deliveryAndDiscountRepositoryImpl = CheckoutDeliveryAndDiscountRepositoryImpl()
            val checkoutLandingRepositoryImpl = CheckoutLandingRepositoryImpl(landingLocalDataSourceImpl, emailLocalDataSourceImpl, landingRemoteDataSourceImpl, egiftRepositoryImpl, deliveryAndDiscountRepositoryImpl, checkoutSharedPref)
            val apiLogRepositoryImpl = ApiLogRepositoryImpl(apiLogRemoteDataSourceImpl)
            val checkoutOrderRepositoryImpl = CheckoutOrderRepositoryImpl(orderLocalDataSourceImpl, orderRemoteDataSourceImpl)
            val wowCardRepositoryImpl = CheckoutWowCardRepositoryImpl()
            val checkoutTokenRepositoryImpl = CheckoutTokenRepositoryImpl(checkoutTokenRemoteDataSourceImpl)
            // Gathers every repository and preference built above into one provider for the view
            // model; its fourteen arguments are passed by position, so any change to that
            // constructor's parameter order must be mirrored here.
            val checkoutUseCaseProvider = CheckoutUseCaseProviderImpl(checkoutLandingRepositoryImpl, checkoutOrderRepositoryImpl, checkoutEmailRepositoryImpl, egiftRepositoryImpl, apiLogRepositoryImpl, deliveryAndDiscountRepositoryImpl, cartSharedPrefInterface, checkoutSharedPref, checkoutWowCardSharedPreference, wowCardRepositoryImpl, checkoutWowCardFixedAmountSharedPreference, currentTimeProvider, internationalPhonePrefixRepository, checkoutTokenRepositoryImpl)
            val checkoutSectionVisibilityInspector = CheckoutSectionVisibilityInspector()
            val appsFlyerLogConvertor = CheckoutAppsFlyerLogConvertor()
            // The cast to T is unchecked; it holds because this branch is entered only when T is
            // CheckoutActivityViewModel or one of its supertypes.
            return CheckoutActivityViewModel(interactor, checkoutIntentDTO, entryType, facebookLogger, firebaseAnalyticsLogger, appsFlyerLogger, marketingAnalyticLogger, analyticsLogCollector, appsFlyerLogConvertor, checkoutUseCaseProvider, linkParser, checkoutSectionVisibilityInspector, exposurePresenter, cartService) as T
        }
        // Reached for any class unrelated to CheckoutActivityViewModel, including a subclass of
        // it, since isAssignableFrom is false in that direction.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
