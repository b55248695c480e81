/*
 * Registers the search tracking and logging services in the activity-retained Hilt component,
 * which fragment components can also use. Interface bindings map each logger or factory contract
 * to its implementation and keep one cached instance per retained component. A companion provider
 * builds SearchTrackingLogger from graph dependencies plus helper objects it creates itself. The
 * SearchTracking binding goes through that provider, so whether a caller asks for the interface or
 * the class decides how many SearchTrackingLogger instances exist.
 */
package com.telvilia.mobile.domain.search.di.module

import android.content.Context
import com.telvilia.mobile.common.logger.internal.OneTimeImpressionRepoImpl
import com.telvilia.mobile.common.logger.util.impression.UnitImpressionHandler
import com.telvilia.mobile.common.logger.util.impression.field.SearchIdGenerator
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.filter.SearchDrawerFilterImpressionLogger
import com.telvilia.mobile.commonui.filter.SearchDrawerFilterImpressionLoggerImpl
import com.telvilia.mobile.domain.search.monitoring.logger.SearchImpressionLogger
import com.telvilia.mobile.domain.search.monitoring.logger.comparison.ComparisonLogger
import com.telvilia.mobile.domain.search.monitoring.logger.comparison.ComparisonLoggerImpl
import com.telvilia.mobile.domain.search.monitoring.logger.filter.SearchFilterLogger
import com.telvilia.mobile.domain.search.monitoring.logger.filter.SearchFilterLoggerImpl
import com.telvilia.mobile.domain.search.monitoring.logger.nohit.NoHitLogger
import com.telvilia.mobile.domain.search.monitoring.logger.nohit.NoHitLoggerImpl
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchResultItemLogger
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTracking
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerInteractorFactory
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerInteractorFactoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
interface TrackerModule {
    @Binds
    @ActivityRetainedScoped
    fun bindSearchTracking(searchTrackingLogger: SearchTrackingLogger): SearchTracking

    @Binds
    @ActivityRetainedScoped
    fun bindComparisonLogger(comparisonLoggerImpl: ComparisonLoggerImpl): ComparisonLogger

    @Binds
    @ActivityRetainedScoped
    fun bindNoHitLogger(noHitLoggerImpl: NoHitLoggerImpl): NoHitLogger

    @Binds
    @ActivityRetainedScoped
    fun bindSearchDrawerFilterImpressionLogger(searchFilterImpressionLoggerImpl: SearchDrawerFilterImpressionLoggerImpl): SearchDrawerFilterImpressionLogger

    @Binds
    @ActivityRetainedScoped
    fun bindSearchFilterLogger(searchFilterLoggerImpl: SearchFilterLoggerImpl): SearchFilterLogger

    @Binds
    @ActivityRetainedScoped
    fun bindAutoCompeteLatencyTrackerInteractorFactory(factory: AutocompleteLatencyTrackerInteractorFactoryImpl): AutocompleteLatencyTrackerInteractorFactory

    companion object {
        /**
         * This provider has no scope. Code that injects SearchTrackingLogger directly, as
         * createSearchAutoCompleteLogger does, gets a new instance each time. That instance is
         * separate from the single one cached behind SearchTracking.
         */
        @Provides
        fun createSearchTrackingLogger(
            @ApplicationContext appContext: Context,
            referrerStore: ReferrerStore,
            crashlyticsWrapper: CrashlyticsWrapper,
            deviceInfoProvider: DeviceInfoProvider,
            fontScaleInfoProvider: FontScaleInfoProvider
        ): SearchTrackingLogger {
            // The impression, item and unit helpers are built here rather than injected. Each
            // SearchTrackingLogger therefore owns new copies that no other binding can reach or
            // replace. The same referrerStore instance goes to both the logger and
            // SearchResultItemLogger.
            return SearchTrackingLogger(
                appContext,
                referrerStore,
                crashlyticsWrapper,
                SearchImpressionLogger(SearchIdGenerator()),
                SearchResultItemLogger(referrerStore, OneTimeImpressionRepoImpl()),
                UnitImpressionHandler(),
                deviceInfoProvider,
                fontScaleInfoProvider
            )
        }
    }
}
