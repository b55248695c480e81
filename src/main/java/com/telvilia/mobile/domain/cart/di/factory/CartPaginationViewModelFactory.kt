/*
 * Builds cart view models for the lifecycle library: the constructor takes long-lived
 * collaborators, and create() picks a branch from the requested class. The pagination branch wires
 * network and local data sources into repositories, then into a use-case provider and the view
 * model. The MiveLio alternative branch builds a short chain of its own. Each create() call builds
 * a new object graph and returns a new view model, and the factory caches nothing between calls.
 * Within one pagination build, several repositories are given the same local data source
 * instances, so they read and write shared state.
 */
package com.telvilia.mobile.domain.cart.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.file.SettableCurrentTimeProvider
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitUseCaseProviderImpl
import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeAddItemToCartRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.alternative.presentation.viewmodels.MiveLioAlternativeViewModel
import com.telvilia.mobile.domain.cart.business.interstitial.data.datasource.WowCardIssuanceDataSourceImpl
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.WowCardIssuanceRepositoryImpl
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.data.datasource.AddCartRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CarrotBannerRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.SingleSelectRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.carousel.CartCarouselLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.carousel.CartCarouselRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.fbi.CartFbiLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.fbi.CartFbiRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.fbi.CartThresholdRecommendationRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy.CartIntendedToBuyLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy.CartIntendedToBuyRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.managetab.ManageTabRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.oosalternative.MiveLioAlternativeRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.popularalternative.CartPopularAlternativeRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.sir.SimilarItemRecommendationWidgetDataSourceImpl
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.legacy.CartWowSignupInterceptorV2
import com.telvilia.mobile.domain.cart.data.repository.CartAsyncLandingRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository
import com.telvilia.mobile.domain.cart.data.repository.CartCarouselRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyAsyncRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartPaginationRepositoryWrapper
import com.telvilia.mobile.domain.cart.data.repository.CartPopularAlternativeRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository
import com.telvilia.mobile.domain.cart.data.repository.CartThresholdRecommendationRepoImpl
import com.telvilia.mobile.domain.cart.data.repository.ManageTabRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.SimilarItemRecommendationWidgetRepositoryImpl
import com.telvilia.mobile.domain.cart.di.provider.MiveLioAlternativeUseCaseProviderImpl
import com.telvilia.mobile.domain.cart.di.provider.CartPaginationUseCaseProviderImpl
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartAnalyticsLogConvertor
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent
import com.telvilia.mobile.domain.cart.presentation.view.util.CartStringResProviderImpl
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.util.CartApiErrorLoggerImpl
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.domain.cart.util.CartNetworkHelperImpl
import com.telvilia.mobile.domain.cart.util.CartUtilProviderImpl
import com.telvilia.mobile.foundation.util.net.SystemRelativeTimeProvider

/**
 * Most constructor arguments are stored as private properties as they arrive. The network and
 * web-redirection store are plain parameters, copied into properties below. rdsMVVMProvider is the
 * only nullable argument, and create() tolerates its absence.
 */
class CartPaginationViewModelFactory(
    private val cartIntentData: CartIntentData,
    private val rdsMVVMProvider: RdsMVVMProvider?,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    network: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider,
    private val deviceUser: DeviceUser,
    private val cartModelProvider: CartModelProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val memberManager: MemberManager,
    private val resourceWrapper: ResourceWrapper,
    mWebRedirectionStore: MobileWebRedirectionStore,
    private val exposurePresenter: ExposurePresenter,
    private val qatcUseCaseProvider: QATCUseCaseProvider,
    private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val marketingAnalyticLogger: MarketingAnalyticLogger,
    private val cartSharedPrefInterface: CartSharedPrefInterface,
    private val cartLoggerHelper: CartLoggerHelper,
    private val checkNotificationPermissionChangeWithCartItemUseCase: CheckNotificationPermissionChangeWithCartItemUseCase,
    private val restockNotificationPermissionRepository: CartRestockNotificationPermissionRepository,
    private val cartBundleItemRepository: CartBundleItemRepository,
    private val cartService: ICartService,
    private val landingApiPrefetchAgent: CartLandingApiPrefetchAgent,
    private val commonGsonProvider: CommonGsonProvider,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
    private val cartQuantityChangeRepository: CartQuantityChangeRepository
) : ViewModelProvider.Factory {
    // The initializer on the right refers to the constructor parameter of the same name, so this
    // property keeps whatever store was passed in.
    private val mWebRedirectionStore: MobileWebRedirectionStore = mWebRedirectionStore
    // Both branches of create() reach the network through this property, never through the
    // constructor parameter.
    private val coupangNetwork: CoupangNetwork = network
    // T is erased at runtime, so the final cast to T in each branch is unchecked. The branches are
    // tested in order, and the first match wins.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches ICartPaginationViewModel itself or any class that implements it. A request for
        // ViewModel::class.java fails here, because ViewModel is not assignable to this interface.
        // It falls through to the next check, which accepts it.
        if (ICartPaginationViewModel::class.java.isAssignableFrom(modelClass)) {
            // May be null. It is only dereferenced with !! when the view model is constructed, so
            // a null store throws NullPointerException after all the objects below have been
            // built.
            val cartDataStore = cartModelProvider.getCartDataStore()
            // This single validator instance goes to both the pagination remote data source and
            // the use-case provider.
            val cartRequestValidator = CartRequestValidator()
            val cartStringResProvider = CartStringResProviderImpl()
            // The same instance is handed to the use-case provider and to the view model.
            val cartUtilProvider = CartUtilProviderImpl(coupangNetwork)
            // If the prefetch agent already holds a local data source, that exact instance is
            // reused. Otherwise a new one is built from deviceUser and the shared-preference
            // interface. Several consumers receive this one object: the MiveLio alternative,
            // popular alternative, carousel, manage-tab and carrot-banner repositories, the
            // repository wrapper and the use-case provider.
            val cartLocalDataSource = landingApiPrefetchAgent.paginationLocalDataSource ?: CartPaginationLocalDataSourceImpl(deviceUser, cartSharedPrefInterface)
            val miveLioAlternativeRemoteDataSource = MiveLioAlternativeRemoteDataSourceImpl(coupangNetwork, cartUrlMigrateUtil)
            // Pairs the remote source with the shared local data source chosen above, not a
            // private one.
            val miveLioAlternativeRepository = MiveLioAlternativeRepositoryImpl(miveLioAlternativeRemoteDataSource, cartLocalDataSource)
            val cartPopularAlternativeRemoteDataSource = CartPopularAlternativeRemoteDataSourceImpl(coupangNetwork, cartUrlMigrateUtil)
            val cartPopularAlternativeRepository = CartPopularAlternativeRepositoryImpl(cartPopularAlternativeRemoteDataSource, cartLocalDataSource)
            val cartFbiRemoteDataSource = CartFbiRemoteDataSourceImpl(coupangNetwork, cartService)
            // This instance is also passed to the repository wrapper, so the wrapper and
            // cartFbiRepository see the same local state.
            val cartFbiLocalDataSource = CartFbiLocalDataSourceImpl()
            val cartFbiRepository = CartFbiRepositoryImpl(cartFbiRemoteDataSource, cartFbiLocalDataSource)
            // Shared by both intended-to-buy repositories below. One of them also has a local
            // source, while the other reads only from this remote source.
            val cartIntendedToBuyRemoteDataSource = CartIntendedToBuyRemoteDataSourceImpl(coupangNetwork)
            // This instance is also passed to the repository wrapper, alongside its use in the
            // async repository.
            val cartIntendedToBuyLocalDataSource = CartIntendedToBuyLocalDataSourceImpl()
            val cartIntendedToBuyAsyncRepository = CartIntendedToBuyAsyncRepositoryImpl(cartIntendedToBuyRemoteDataSource, cartIntendedToBuyLocalDataSource)
            // Built only from the remote source, unlike the async variant above.
            val cartIntendedToBuyRepository = CartIntendedToBuyRepositoryImpl(cartIntendedToBuyRemoteDataSource)
            // Needs only the network, and its repository below adds no local source.
            val cartThresholdRecommendationRemoteDataSource = CartThresholdRecommendationRemoteDataSourceImpl(coupangNetwork)
            val cartThresholdRecommendationRepo = CartThresholdRecommendationRepoImpl(cartThresholdRecommendationRemoteDataSource)
            val cartCarouselRemoteDataSource = CartCarouselRemoteDataSourceImpl(coupangNetwork)
            // Passed to both the carousel repository and the repository wrapper.
            val cartCarouselLocalDataSource = CartCarouselLocalDataSourceImpl()
            // Takes three sources: its own remote and local sources plus the shared pagination
            // local data source.
            val cartCarouselRepository = CartCarouselRepositoryImpl(cartCarouselRemoteDataSource, cartCarouselLocalDataSource, cartLocalDataSource)
            // The same interceptor instance goes to the repository wrapper and to the view model.
            val cartWowSignupInterceptor = CartWowSignupInterceptorV2()
            // Receives the shared validator, a new error logger and a new network helper. None of
            // these objects is shared with the other data sources.
            val cartRemoteDataSource = CartPaginationRemoteDataSourceImpl(
                coupangNetwork, cartRequestValidator,
                CartApiErrorLoggerImpl(),
                CartNetworkHelperImpl(cartUrlMigrateUtil, networkUtilProvider)
            )

            // Like the add-cart source below, this gets a separate CartApiErrorLoggerImpl
            // instance. Nothing in this method shares error loggers.
            val singleSelectRemoteDataSource = SingleSelectRemoteDataSourceImpl(coupangNetwork, CartApiErrorLoggerImpl())
            val cartAddCartRemoteDataSource = AddCartRemoteDataSourceImpl(coupangNetwork, CartApiErrorLoggerImpl())

            // Collects the pagination remote and local sources, the single-select and add-cart
            // sources, and the shared fbi, intended-to-buy and carousel local sources. It also
            // takes a new system relative time provider and the prefetch agent. Its
            // useCaseRepository feeds the use-case provider. getViewModelRepository() and
            // getListAdapterRepository() feed the view model.
            val cartRepositoryWrapper = CartPaginationRepositoryWrapper(cartRemoteDataSource, cartLocalDataSource, singleSelectRemoteDataSource, cartAddCartRemoteDataSource,
                cartFbiLocalDataSource, cartIntendedToBuyLocalDataSource, cartCarouselLocalDataSource, coupangNetwork, resourceWrapper, cartWowSignupInterceptor, SystemRelativeTimeProvider(), landingApiPrefetchAgent)

            // Gets its own CartNetworkHelperImpl instance, built from the same url-migrate util
            // and network util provider as the one in the pagination remote source.
            val manageTabRemoteDataSource = ManageTabRemoteDataSourceImpl(coupangNetwork, CartNetworkHelperImpl(cartUrlMigrateUtil, networkUtilProvider), cartUrlMigrateUtil)
            // Also backed by the shared local data source.
            val manageTabRepository = ManageTabRepositoryImpl(manageTabRemoteDataSource, cartLocalDataSource)

            // Combines a new network helper and a new error logger with the network.
            val carrotBannerRemoteDataSource = CarrotBannerRemoteDataSourceImpl(coupangNetwork, CartNetworkHelperImpl(cartUrlMigrateUtil, networkUtilProvider), CartApiErrorLoggerImpl())
            // The carrot-banner data goes through CartAsyncLandingRepositoryImpl. The result is
            // handed to the use-case provider as its carrot-banner repository.
            val cartCarrotBannerRepository = CartAsyncLandingRepositoryImpl(carrotBannerRemoteDataSource, cartLocalDataSource)

            //[s]RdsMVVM
            val productUnitUseCaseProvider: ProductUnitUseCaseProviderImpl? = rdsMVVMProvider?.useCasesModule?.productUnitUseCaseProvider
            //[e]RdsMVVM

            val similarItemRecommendationWidgetDataSource = SimilarItemRecommendationWidgetDataSourceImpl(CartNetworkHelperImpl(cartUrlMigrateUtil, networkUtilProvider), coupangNetwork)
            // Passed by name, unlike the positional arguments elsewhere in this method. Its data
            // source got yet another CartNetworkHelperImpl instance.
            val similarItemRecommendationWidgetRepository = SimilarItemRecommendationWidgetRepositoryImpl(dataSource = similarItemRecommendationWidgetDataSource)

            // Backed only by the cart shared-preference interface, with no network access.
            val wowCardIssuanceDataSource = WowCardIssuanceDataSourceImpl(cartSharedPrefInterface)
            val wowCardIssuanceRepository = WowCardIssuanceRepositoryImpl(wowCardIssuanceDataSource)

            // Arguments are positional, so their order must match the provider's constructor.
            // productUnitUseCaseProvider is null whenever rdsMVVMProvider or any link in its
            // safe-call chain is null, and it is passed on as null. The time provider and
            // scheduler provider are new instances. The scheduler provider is separate from the
            // one given to the view model.
            val useCaseProvider = CartPaginationUseCaseProviderImpl(
                cartRepositoryWrapper.useCaseRepository,  // useCaseRepository
                deviceUser,
                coupangNetwork, networkUtilProvider,
                cartUtilProvider,
                cartRequestValidator,
                cartLocalDataSource,
                miveLioAlternativeRepository,
                cartFbiRepository,
                cartIntendedToBuyAsyncRepository,
                cartIntendedToBuyRepository,
                manageTabRepository,

                //[s]RdsMVVM
                productUnitUseCaseProvider,
                //[e]RdsMVVM

                cartCarouselRepository,
                cartUrlMigrateUtil,
                mWebRedirectionStore,
                cartPopularAlternativeRepository,
                exposurePresenter,
                SettableCurrentTimeProvider(),  // currentTimeProvider
                cartThresholdRecommendationRepo,
                cartCarrotBannerRepository,
                cartSharedPrefInterface,
                restockNotificationPermissionRepository,
                checkNotificationPermissionChangeWithCartItemUseCase,
                cartBundleItemRepository,
                memberManager,
                AppSchedulerProvider(),
                similarItemRecommendationWidgetRepository,
                wowCardIssuanceRepository,
                commonGsonProvider,
                novaUpdateLayoutMapConfigurationStoreUseCase,
                cartQuantityChangeRepository
            )
            // Two intended-to-buy use cases are read off the provider built above, so the provider
            // must exist first. CartAnalyticsLogConvertor and another AppSchedulerProvider are
            // created fresh for this view model.
            return CartPaginationViewModel(
                deviceUser, cartIntentData, cartDataStore!!,
                crashlyticsWrapper, cartStringResProvider, cartUtilProvider,
                cartRepositoryWrapper.getViewModelRepository(),
                cartRepositoryWrapper.getListAdapterRepository(),
                useCaseProvider, resourceWrapper, AppSchedulerProvider(),
                qatcUseCaseProvider, firebaseAnalyticsLogger, appsFlyerLogger,
                marketingAnalyticLogger, CartAnalyticsLogConvertor(), cartSharedPrefInterface,
                cartLoggerHelper, cartWowSignupInterceptor, cartService,
                useCaseProvider.cartIntendedToBuyAddToCartUseCase,
                useCaseProvider.cartIntendedToBuyDeleteUseCase
            ) as T
        }
        // The check runs the other way from the one above. It matches MiveLioAlternativeViewModel
        // itself or any of its supertypes.
        if (modelClass.isAssignableFrom(MiveLioAlternativeViewModel::class.java)) {
            // This branch shares nothing with the pagination graph. Apart from the new objects it
            // creates, it uses only the network property.
            val cartAddItemToCartRemoteDataSource =
                MiveLioAlternativeAddItemToCartRemoteDataSourceImpl(coupangNetwork)
            // The fully qualified name is needed because a different class named
            // MiveLioAlternativeRepositoryImpl, from the data.repository package, is imported for
            // the pagination branch.
            val cartAddItemToCartRepository =
                com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeRepositoryImpl(cartAddItemToCartRemoteDataSource)
            // The use-case provider gets the add-item repository and the network directly.
            val miveLioAlternativeUseCaseProvider = MiveLioAlternativeUseCaseProviderImpl(cartAddItemToCartRepository, coupangNetwork)
            // Returned for MiveLioAlternativeViewModel or any requested supertype of it that did
            // not already match the pagination check.
            return MiveLioAlternativeViewModel(miveLioAlternativeUseCaseProvider) as T
        }
        // Reached for any class that neither check accepts. The message does not include the
        // requested class name.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
