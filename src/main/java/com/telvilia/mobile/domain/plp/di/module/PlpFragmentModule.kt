/*
 * Supplies logging and navigation objects to Hilt's fragment component. Because each binding is
 * @FragmentScoped, each fragment component creates at most one instance of each and reuses it for
 * every injection in that fragment. The recommendation logger is built on top of the scoped
 * tracking interactor, so both share one tracking instance per fragment. Both intent dispatchers
 * are built from the fragment's host activity, so they can only be created while the fragment is
 * attached.
 */
package com.telvilia.mobile.domain.plp.di.module

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.plp.common.RluxSharedPref
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger
import com.telvilia.mobile.domain.plp.monitoring.logger.RluxHomeListLoggerImpl
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListImpressionLoggerImpl
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLoggerImpl
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListTrackingInteractor
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.PlpIntentDispatcher

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
abstract class PlpFragmentModule {

    @Module
    companion object {
        @JvmStatic
        @FragmentScoped
        @Provides
        fun createRecommendationListTrackingInteractor(
                referrerStore: ReferrerStore,
                fontScaleInfoProvider : FontScaleInfoProvider
        ) : RecommendationListTrackingInteractor {
            return RecommendationListTrackingInteractor(referrerStore, fontScaleInfoProvider)
        }

        @JvmStatic
        @FragmentScoped
        @Provides
        fun createRecommendationListLogger(
                recommendationListTracking : RecommendationListTrackingInteractor,
                ttiLoggerProvider: TTILoggerProvider
        ) : RecommendationListLogger {
            // The logger wraps three parts: the same fragment-scoped tracking interactor, a new
            // latency tracker fed by the TTI logger provider with two fixed labels, and a new
            // impression logger. The last two are created inside this provider, so there is one of
            // each per fragment.
            return RecommendationListLoggerImpl(
                    recommendationListTracking,
                    LatencyTrackerInteractor("recommendation", "recommendation", ttiLoggerProvider),
                    RecommendationListImpressionLoggerImpl()
            )
        }

        @JvmStatic
        @FragmentScoped
        @Provides
        fun createRluxHomeListLogger(
                referrerStore: ReferrerStore,
                rluxSharedPref: RluxSharedPref,
        ) : RluxHomeListLogger {
            return RluxHomeListLoggerImpl(referrerStore, rluxSharedPref)
        }

        @JvmStatic
        @FragmentScoped
        @Provides
        fun createPlpIntentDispatcher(
                fragment: Fragment,
                schemeHandler: SchemeHandler,
                globalDispatcher: GlobalDispatcher,
                categoryHelper: CategoryHelperV2
        ) : PlpIntentDispatcher {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this provider runs. The dispatcher receives the activity, not the fragment.
            return PlpIntentDispatcher(fragment.requireActivity(),
                    schemeHandler,
                    globalDispatcher,
                    categoryHelper
            )
        }

        @JvmStatic
        @FragmentScoped
        @Provides
        fun createProductListIntentDispatcher(
                fragment: Fragment,
                schemeHandler: SchemeHandler,
                globalDispatcher: GlobalDispatcher,
                categoryHelper: CategoryHelperV2
        ) : ProductListIntentDispatcher {
            // This dispatcher is built from the same four inputs as the one above, but it is a
            // separate binding and a separate instance. Both exist side by side in one fragment
            // scope.
            return ProductListIntentDispatcher(fragment.requireActivity(),
                    schemeHandler,
                    globalDispatcher,
                    categoryHelper
            )
        }
    }
}
