/*
 * Supplies the product list screen's view-model dependencies to Hilt. Saved navigation state is
 * read into RluxHomeIntentData, which then yields the section and CategoryVO bindings. The logging
 * graph is built bottom-up: a Context feeds PlpImpressionLogger, then
 * ProductListImpressionInteractor, and together with the statistics interactor and widget handler
 * these form ProductListLogger, which ProductListUrlProvider consumes. No binding carries a scope
 * annotation, so Dagger builds a fresh instance for every injection point instead of sharing one
 * per view model.
 */
package com.telvilia.mobile.domain.plp.di.module

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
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
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListAnalyzer
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListLatencyInteractor
import com.telvilia.mobile.domain.plp.presentation.model.RluxHomeIntentData
import com.telvilia.mobile.domain.plp.presentation.view.ProductListFragment
import com.telvilia.mobile.tti.BasicAnalyzer

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class PlpViewModelModule {
    companion object {
        @Provides
        fun provideHomeSection(intentData : RluxHomeIntentData) = intentData.section

        @Provides
        fun provideHorizontalWidgetImpressionHandler(context: Context): HorizontalWidgetImpressionHandler {
            // The screen height is read once, when the handler is provided. The handler keeps that
            // fixed value and does not see later changes to the display metrics.
            return HorizontalWidgetImpressionHandlerImpl(DisplayMetricsProvider.getScreenHeight(context))
        }

        @Provides
        fun providePlpImpressionLogger(context: Context): PlpImpressionLogger {
            return PlpImpressionLogger(context)
        }

        @Provides
        fun provideProductListLogger(
            productListImpressionInteractor: ProductListImpressionInteractor,
            productListStatisticsInteractor: ProductListStatisticsInteractor,
            facebookLogger: FacebookLogger,
            firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
            appsFlyerLogger: AppsFlyerLogger,
            marketingAnalyticLogger: MarketingAnalyticLogger,
            horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler,
            ttiLoggerProvider: TTILoggerProvider,
        ): ProductListLogger {
            // Arguments are passed by position, so their order must match the
            // ProductListLoggerImpl constructor. A ProductListLatencyInteractor is created inline,
            // which makes it a separate instance from the LatencyInteractor bound below.
            // ProductListFragment.logClassName is passed as the logger's class name.
            return ProductListLoggerImpl(
                ProductListLatencyInteractor(ttiLoggerProvider),
                productListImpressionInteractor,
                productListStatisticsInteractor,
                horizontalWidgetImpressionHandler,
                facebookLogger,
                firebaseAnalyticsLogger,
                appsFlyerLogger,
                marketingAnalyticLogger,
                ProductListFragment.logClassName
            )
        }

        @Provides
        fun provideBasicAnalyzer(): BasicAnalyzer {
            // Any request for BasicAnalyzer in this component receives a new ProductListAnalyzer.
            return ProductListAnalyzer()
        }

        @Provides
        fun provideProductListImpressionInteractor(
            logger: PlpImpressionLogger,
        ): ProductListImpressionInteractor {
            return ProductListImpressionInteractor(logger)
        }

        @Provides
        fun provideProductListStatisticsInteractor(
            context: Context,
            referrerStore: ReferrerStore,
            viewInteractorGlue: ViewInteractorGlue,
            deviceUser: DeviceUser,
            deviceInfoProvider: DeviceInfoProvider,
            fontScaleInfoProvider: FontScaleInfoProvider,
        ): ProductListStatisticsInteractor {
            return ProductListStatisticsInteractor(
                referrerStore,
                viewInteractorGlue,
                (context as? ContributionContext)?.getContribution(),
                deviceUser,
                deviceInfoProvider,
                fontScaleInfoProvider
            )
        }

        /**
         * This takes ProductListLogger through an unscoped binding, so the URL provider gets its
         * own logger graph rather than the instance injected elsewhere.
         */
        @Provides
        fun provideProductListUrlProvider(
            urlParamsBuilderProvider: UrlParamsBuilderProvider,
            logger: ProductListLogger,
            referrerStore: ReferrerStore,
            sharedPref: CoupangSharedPref,
            userPreferenceRepository: UserPreferenceRepository,
            memberManager: MemberManager,
        ): IProductListUrlProvider {
            return ProductListUrlProvider(
                urlParamsBuilderProvider,
                logger,
                referrerStore,
                sharedPref,
                userPreferenceRepository,
                memberManager,
            )
        }

        @Provides
        fun provideCategoryInfo(intentData: RluxHomeIntentData): CategoryVO = intentData.categoryVO

        @Provides
        fun provideRluxHomeIntentData(savedStateHandle: SavedStateHandle) = RluxHomeIntentData(
            section = savedStateHandle["section_info"],
            categoryVO = savedStateHandle["category_info"],
        )

        @Provides
        fun provideLatencyInteractor(ttiLoggerProvider: TTILoggerProvider) : LatencyInteractor = LatencyTrackerInteractor("home",ttiLoggerProvider)
    }
}
