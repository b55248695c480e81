/*
 * Builds the filter view chain for the search activity: the controller wraps a manager, and the
 * manager wraps a view factory, which is the search-specific SearchFilterViewFactory. Every
 * provider here is unscoped in ActivityComponent, so each injection builds a new chain.
 */
package com.telvilia.mobile.domain.search.di.module

import android.content.Context
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.commonui.filter.FilterViewController
import com.telvilia.mobile.commonui.filter.FilterViewFactory
import com.telvilia.mobile.commonui.filter.FilterViewManager
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger
import com.telvilia.mobile.commonui.filter.tti.logger.FilterTtiLoggerFactory
import com.telvilia.mobile.commonui.filter.widget.FilterShortcutBarProvider
import com.telvilia.mobile.domain.search.presentation.view.filter.SearchFilterViewFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
interface SearchActivityModule {
    companion object {
        /**
         * Combines the manager with the tracking logger and FilterTtiLoggerFactory, and Dagger
         * supplies the manager through createFilterViewManager below.
         */
        @Provides
        fun createFilterViewController(
            filterViewManager: FilterViewManager,
            filterViewTrackingLogger: FilterViewTrackingLogger,
            filterTtiLoggerFactory: FilterTtiLoggerFactory
        ): FilterViewController {
            return FilterViewController(
                filterViewManager,
                filterViewTrackingLogger,
                filterTtiLoggerFactory,
            )
        }

        @Provides
        fun createFilterViewManager(
            searchFilterViewFactory: FilterViewFactory
        ): FilterViewManager {
            return FilterViewManager(searchFilterViewFactory)
        }

        /**
         * Looks up the FilterShortcutBarProvider by its class and passes it, with the injected
         * Context, to SearchFilterViewFactory. The declared return type FilterViewFactory is what
         * createFilterViewManager receives.
         */
        @Provides
        fun createFilterViewFactory(
            context: Context,
            filterShortcutBarDisparityProvider: DisparityComponentProvider,
        ): FilterViewFactory {
            return SearchFilterViewFactory(
                context,
                filterShortcutBarDisparityProvider.get(FilterShortcutBarProvider::class.java)
            )
        }
    }
}
