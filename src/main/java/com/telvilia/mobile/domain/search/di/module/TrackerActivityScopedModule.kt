/*
 * Supplies search tracking and redirect objects to Hilt's activity component, so each activity
 * gets instances built from its own context. The two impression-related providers fetch a
 * horizontal-widget impression handler from the hosting activity through the PLP entry point, and
 * pass null when findActivity finds no activity. The filter provider returns the search
 * implementation under the shared FilterViewTrackingLogger type. The redirect provider builds a
 * transparent progress handler on the activity before handing it to the interactor.
 */
package com.telvilia.mobile.domain.search.di.module

import android.app.Activity
import android.content.Context
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger
import com.telvilia.mobile.commonui.filter.SearchDrawerFilterImpressionLogger
import com.telvilia.mobile.commonui.module.ViewInteractorGlue
import com.telvilia.mobile.domain.plp.common.PlpActivityModuleEntryPoint
import com.telvilia.mobile.domain.search.data.datasource.redirectkeyword.RedirectKeywordInteractor
import com.telvilia.mobile.domain.search.data.datasource.redirectkeyword.RedirectKeywordInteractorImpl
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger
import com.telvilia.mobile.domain.search.monitoring.logger.filter.SearchFilterTrackingLogger
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(ActivityComponent::class)
interface TrackerActivityScopedModule {

    companion object {
        @Provides
        fun createProductCarouselLogger(
            @ActivityContext activityContext: Context,
            referrerStore: ReferrerStore,
        ): ProductCarouselLogger {
            return ProductCarouselLogger(
                referrerFactory = referrerStore,
                impressionHandler = ActivityUtil.findActivity(activityContext)?.let {
                    EntryPointAccessors.fromActivity(it, PlpActivityModuleEntryPoint::class.java).horizontalWidgetImpressionHandler
                }
            )
        }

        @Provides
        fun createImpressionHandler(
            @ActivityContext activityContext: Context
        ): ImpressionHandler {
            // Same lookup as createProductCarouselLogger, so both objects get the handler from the
            // same entry point, or both get null.
            return ImpressionHandler(
                impressionHandler = ActivityUtil.findActivity(activityContext)?.let {
                    EntryPointAccessors.fromActivity(it, PlpActivityModuleEntryPoint::class.java).horizontalWidgetImpressionHandler
                }
            )
        }

        @Provides
        fun createFilterViewTrackingLogger(
            @ActivityContext context: Context,
            referrerStore: ReferrerStore,
            viewInteractorGlue: ViewInteractorGlue,
            searchDrawerFilterImpressionLogger: SearchDrawerFilterImpressionLogger,
            searchFilterRepository: SearchFilterRepository,
        ): FilterViewTrackingLogger {
            // The arguments are positional and must stay in the order the
            // SearchFilterTrackingLogger constructor declares them.
            return SearchFilterTrackingLogger(
                context,
                referrerStore,
                viewInteractorGlue,
                searchDrawerFilterImpressionLogger,
                searchFilterRepository,
            )
        }

        @Provides
        fun createRedirectKeywordInteractor(
            activity: Activity,
            coupangNetwork: CoupangNetwork,
        ): RedirectKeywordInteractor {
            // The progress handler is tied to this activity and shown as transparent, and
            // setCallback's lambda returns true for every call.
            val progressHandler = ListPageProgressHandler(
                hostActivity = activity,
                transparent = true,
            ).apply {
                setCallback { true }
            }
            return RedirectKeywordInteractorImpl(
                progressHandler = progressHandler,
                coupangNetwork = coupangNetwork,
            )
        }
    }
}
