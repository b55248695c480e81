/*
 * Builds the wish-list screen's view model by wiring its whole dependency graph by hand. Each call
 * to create turns the injected network, user and crash-reporting objects into remote data sources
 * and wraps those in repositories. It then gives the repositories and loggers to
 * CartWishListUseCaseProviderImpl and passes that provider to CartWishListViewModel. The factory
 * holds only its constructor arguments, so every create call builds a fresh set of data sources
 * and repositories. The injected objects, above all localRepository and network, are shared by all
 * of them and by every view model this factory creates.
 */
package com.telvilia.mobile.domain.cart.business.wish.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishCountRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishListDeleteRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishListLoadContentRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishPinRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishSimilarRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.ProductLinkUriRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishAddCartRepositoryImpl
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishCountRepositoryImpl
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishListDeleteRepositoryImpl
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishListLoadContentRepositoryImpl
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishPinRepositoryImpl
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishSimilarRepositoryImpl
import com.telvilia.mobile.domain.cart.business.wish.data.repository.ProductLinkUriRepositoryImpl
import com.telvilia.mobile.domain.cart.business.wish.di.provider.CartWishListUseCaseProviderImpl
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodels.CartWishListViewModel
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging
import com.telvilia.mobile.domain.wish.common.module.WishDiscountBannerRepository
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider

/**
 * The fourteen constructor arguments are only read inside create. The factory adds no state of its
 * own and caches nothing between calls.
 */
class CartWishListViewModelFactory(
        private val network: CoupangNetwork,
        private val deviceUser: DeviceUser,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val wishDataStore: WishDataStore,
        private val localRepository: CartWishListLocalRepository,
        private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
        private val appsFlyerLogger: AppsFlyerLogger,
        private val marketingAnalyticLogger: MarketingAnalyticLogger,
        private val wishModelProvider: WishModelProvider,
        private val wishListLoggingInteractor: WishListLogging,
        private val cartService: ICartService,
        private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
        private val sduiAddToCartUseCase: AddToCartUseCase,
        private val wishListSharedPref: WishListSharedPref
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is CartWishListViewModel or one of its supertypes, such
        // as ViewModel, and that is what lets the unchecked cast at the end hold. Any other class
        // throws IllegalArgumentException with this message before any object is built.
        require(modelClass.isAssignableFrom(CartWishListViewModel::class.java)) { "Unknown ViewModel class" }

        // The load-content repository gets the same localRepository instance that the count and
        // delete repositories and the use-case provider receive, so all of them work against one
        // local repository object.
        val loadContentRemoteDataSource = CartWishListLoadContentRemoteDataSourceImpl(network, deviceUser)
        val loadContentRepository = CartWishListLoadContentRepositoryImpl(loadContentRemoteDataSource, localRepository, novaUpdateLayoutMapConfigurationStoreUseCase)
        // Like the load-content source, the count source gets network and deviceUser, but its
        // repository takes no layout configuration use case.
        val wishCountRemoteDataSource = CartWishCountRemoteDataSourceImpl(network, deviceUser)
        val wishCountRepository = CartWishCountRepositoryImpl(wishCountRemoteDataSource, localRepository)

        // The link, delete, similar and pin remote sources all share the one network object. Of
        // these, only the link and delete sources also get crashlyticsWrapper.
        val linkUriRemoteDataSource = ProductLinkUriRemoteDataSourceImpl(network, crashlyticsWrapper)
        val linkUriRepository = ProductLinkUriRepositoryImpl(linkUriRemoteDataSource)

        // The delete repository is the only one built here that receives wishDataStore, alongside
        // the shared localRepository.
        val deleteRemoteDataSource = CartWishListDeleteRemoteDataSourceImpl(network, crashlyticsWrapper, deviceUser)
        val deleteRepository = CartWishListDeleteRepositoryImpl(deleteRemoteDataSource, localRepository, wishDataStore)

        // Add-to-cart goes through cartService alone, with no remote data source of its own.
        val addCartRepository = CartWishAddCartRepositoryImpl(cartService)

        // The similar and pin repositories each wrap a single remote source and get no local
        // repository here.
        val similarRemoteDataSource = CartWishSimilarRemoteDataSourceImpl(network)
        val similarRepository = CartWishSimilarRepositoryImpl(similarRemoteDataSource)

        // The pin remote source takes only network, with neither deviceUser nor
        // crashlyticsWrapper.
        val pinRemoteDataSource = CartWishPinRemoteDataSourceImpl(network)
        val pinRepository = CartWishPinRepositoryImpl(pinRemoteDataSource)

        // This repository is requested from wishModelProvider on every create call rather than
        // held by the factory. Each view model therefore gets whatever instance the provider
        // returns at that moment.
        val wishDiscountBannerRepository: WishDiscountBannerRepository = wishModelProvider.newWishDiscountBannerRepository()

        // Every repository built above goes in here along with the loggers. The provider builds
        // its use cases from them only when one is read.
        val useCaseConstructor = CartWishListUseCaseProviderImpl(
                repository = loadContentRepository,
                wishCountRepository = wishCountRepository,
                productLinkUriRepository = linkUriRepository,
                deleteRepository = deleteRepository,
                addCartRepository = addCartRepository,
                localRepository = localRepository,
                wishSimilarRepository = similarRepository,
                crashlyticsWrapper = crashlyticsWrapper,
                firebaseAnalyticsLogger = firebaseAnalyticsLogger,
                appsFlyerLogger = appsFlyerLogger,
                marketingAnalyticLogger = marketingAnalyticLogger,
                wishPinRepository = pinRepository,
                wishDiscountBannerRepository = wishDiscountBannerRepository
        )

        // The view model reaches the repositories only through the provider. The logging object,
        // the add-to-cart use case and the shared preferences are the injected instances, passed
        // straight through. The cast to T is unchecked and relies on the require check above.
        return CartWishListViewModel(
                useCaseProvider = useCaseConstructor,
                logging = wishListLoggingInteractor,
                sduiAddToCartUseCase = sduiAddToCartUseCase,
                wishListSharedPref = wishListSharedPref
        ) as T
    }
}
