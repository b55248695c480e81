/*
 * Wires the product list screen's collaborators into the Hilt activity component: progress
 * handlers, the filter controller, API validation interceptors, the logging stack, the URL
 * provider and the router. The logging pieces form a chain: PlpImpressionLogger feeds
 * ProductListImpressionInteractor, and ProductListLogger combines that with the statistics
 * interactor, the impression handler and the marketing loggers; the URL provider in turn takes
 * that logger. No provider method carries a scope annotation, so Dagger calls them afresh for each
 * injection point, and two consumers of ProductListLogger get separate instances with separate
 * sub-objects. Activity-dependent values such as screen height and the activity's contribution are
 * read when a binding is created.
 */
package com.telvilia.mobile.domain.plp.di.module

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor
import com.telvilia.mobile.common.malfunction.AvailabilityValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler
import com.telvilia.mobile.commonui.filter.FilterViewController
import com.telvilia.mobile.commonui.filter.FilterViewFactory
import com.telvilia.mobile.commonui.filter.FilterViewManager
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger
import com.telvilia.mobile.commonui.module.ViewInteractorGlue
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.monitoring.logger.HorizontalWidgetImpressionHandlerImpl
import com.telvilia.mobile.domain.plp.monitoring.logger.PlpImpressionLogger
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListLoggerImpl
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListStatisticsInteractor
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListLatencyInteractor
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouterImpl
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.PlpIntentDispatcher
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Provider

@Module
@InstallIn(ActivityComponent::class)
abstract class PlpActivityModule {

    /**
     * Provider methods live in the companion object, so Dagger calls them statically without an
     * instance of the abstract module.
     */
    companion object {

        /**
         * The interactor gets its own NetworkProgressHandler showing the loading string, separate
         * from the list progress handler bound below.
         */
        @Provides
        fun provideAffiliateMarketingInteractor(
            activity: Activity,
            shareModelProvider: ShareModelProvider
        ): AffiliateMarketingInteractor =
            shareModelProvider.newAffiliateMarketingInterface(
                NetworkProgressHandler(activity, R.string.str_loading, false)
            )

        @Provides
        fun provideFilterViewController(
            activity: FragmentActivity,
            referrerStore: ReferrerStore,
            viewInteractorGlue: ViewInteractorGlue,
            searchFilterViewFactory: FilterViewFactory
        ): FilterContract.ViewController {
            // Logger and view manager are created here rather than injected, so each controller
            // owns its own pair.
            val searchFilterTrackingLogger =
                FilterViewTrackingLogger(activity, referrerStore, viewInteractorGlue)
            val searchFilterViewManager =
                FilterViewManager(searchFilterViewFactory)
            val searchFilterViewController =
                FilterViewController(searchFilterViewManager, searchFilterTrackingLogger)
            // The provider is keyed to the activity, so any view models the controller obtains
            // through it come from the activity's ViewModelStore, shared with other users of that
            // store.
            searchFilterViewController.setViewModelProvider(ViewModelProvider(activity))

            return searchFilterViewController
        }

        @Provides
        fun provideHorizontalWidgetImpressionHandler(activity: Activity): HorizontalWidgetImpressionHandler {
            // Screen height is read once, when this binding is provided, and passed to the
            // handler's constructor.
            return HorizontalWidgetImpressionHandlerImpl(DisplayMetricsProvider.getScreenHeight(activity))
        }

        @Provides
        fun provideProductListProgressHandler(activity: Activity): NetworkProgressHandler<*> {
            // Bound as NetworkProgressHandler<*>, the same type ProductListViewModelFactory takes
            // for its progress handler, so requests for that type in this component get a
            // ListPageProgressHandler.
            return ListPageProgressHandler(activity, true)
        }

        @Provides
        fun provideEcommerceAbnormalApiValidationInterceptor(apiValidatorProvider: EcommerceAbnormalApiValidatorProvider): EcommerceAbnormalApiValidationInterceptor {
            // Tagged "plp" like the availability interceptor below; both yield a fresh instance
            // per injection.
            return EcommerceAbnormalApiValidationInterceptor("plp", apiValidatorProvider, true)
        }

        @Provides
        fun provideAvailabilityValidationInterceptor(availabilityValidator: AvailabilityValidator): AvailabilityValidationInterceptor {
            // Passes fixed page names and limits validation to GET requests through
            // isGetRequestOnly.
            return AvailabilityValidationInterceptor(
                "plp",
                "ProductListFragment",
                "productListPage",
                availabilityValidator,
                isGetRequestOnly = true
            )
        }

        @Provides
        fun providePlpImpressionLogger(activity: Activity): PlpImpressionLogger {
            // Start of the impression chain: this logger is consumed by
            // provideProductListImpressionInteractor.
            return PlpImpressionLogger(activity)
        }

        @Provides
        fun provideProductListLogger(
            activity: Activity,
            productListImpressionInteractor: ProductListImpressionInteractor,
            productListStatisticsInteractor: ProductListStatisticsInteractor,
            facebookLogger: FacebookLogger,
            firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
            appsFlyerLogger: AppsFlyerLogger,
            horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler,
            marketingAnalyticLogger: MarketingAnalyticLogger,
            ttiLoggerProvider: TTILoggerProvider
        ): ProductListLogger {
            // The latency interactor is built inline from the TTI provider rather than injected,
            // and the runtime class name of the hosting activity is the final argument. The
            // argument order differs from the parameter order above, so edits must follow
            // ProductListLoggerImpl's constructor.
            return ProductListLoggerImpl(
                ProductListLatencyInteractor(ttiLoggerProvider),
                productListImpressionInteractor,
                productListStatisticsInteractor,
                horizontalWidgetImpressionHandler,
                facebookLogger,
                firebaseAnalyticsLogger,
                appsFlyerLogger,
                marketingAnalyticLogger,
                activity::class.java.name
            )
        }

        /**
         * The interactor wraps whatever PlpImpressionLogger the component provides; since that
         * binding is unscoped, each interactor gets a new logger.
         */
        @Provides
        fun provideProductListImpressionInteractor(
            logger: PlpImpressionLogger
        ): ProductListImpressionInteractor {
            return ProductListImpressionInteractor(logger)
        }

        @Provides
        fun provideProductListStatisticsInteractor(
            activity: Activity,
            referrerStore: ReferrerStore,
            viewInteractorGlue: ViewInteractorGlue,
            deviceUser: DeviceUser,
            deviceInfoProvider: DeviceInfoProvider,
            fontScaleInfoProvider: FontScaleInfoProvider
        ): ProductListStatisticsInteractor {
            return ProductListStatisticsInteractor(
                referrerStore,
                viewInteractorGlue,
                (activity as? ContributionContext)?.getContribution(),
                deviceUser,
                deviceInfoProvider,
                fontScaleInfoProvider
            )
        }

        /**
         * Because it depends on ProductListLogger, each URL provider causes a fresh build of the
         * whole logging chain.
         */
        @Provides
        fun provideProductListUrlProvider(
            urlParamsBuilderProvider: UrlParamsBuilderProvider,
            logger: ProductListLogger,
            referrerStore: ReferrerStore,
            sharedPref: CoupangSharedPref,
            userPreferenceRepository: UserPreferenceRepository,
            memberManager: MemberManager
        ): IProductListUrlProvider = ProductListUrlProvider(
            urlParamsBuilderProvider,
            logger,
            referrerStore,
            sharedPref,
            userPreferenceRepository,
            memberManager
        )

        /**
         * Intent builders arrive as Providers, so the router can defer building them until get()
         * is called; the sdpRemoteIntentBuilder Provider is typed to yield a nullable value.
         */
        @Provides
        fun provideProductListRouter(
            activity: Activity,
            categoryProductListRemoteIntentBuilderProvider: Provider<CategoryProductListRemoteIntentBuilder>,
            sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder?>,
            schemeHandler: SchemeHandler,
            coupangNetwork: CoupangNetwork,
            globalDispatcher: GlobalDispatcher,
            memberManager: MemberManager,
            categoryHelper: CategoryHelperV2
        ): ProductListRouter {
            // The dispatcher is built inline from the activity, scheme handler, global dispatcher
            // and category helper, and schemeHandler is also passed to the router directly, so
            // both share that instance within this provision.
            return ProductListRouterImpl(
                PlpIntentDispatcher(
                    activity,
                    schemeHandler,
                    globalDispatcher,
                    categoryHelper
                ),
                categoryProductListRemoteIntentBuilderProvider,
                sdpRemoteIntentBuilder,
                schemeHandler,
                coupangNetwork,
                memberManager
            )
        }
    }
}
