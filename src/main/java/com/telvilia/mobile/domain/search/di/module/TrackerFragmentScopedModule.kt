/*
 * Builds search logging objects for each fragment's Hilt component. One binding adds a
 * fragment-scoped image-load performance decorator to a map keyed by class, so code holding the
 * map can look up the decorator for PaginatedSearchResults. The other builds an autocomplete
 * logger from a SearchTrackingLogger, which TrackerModule provides, and three search repositories.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecorator
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger
import com.telvilia.mobile.domain.search.monitoring.logger.image.SrpImageLoadPerfLogDecorator
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.domain.search.presentation.viewstate.PaginatedSearchResults
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@InstallIn(FragmentComponent::class)
@Module
interface TrackerFragmentScopedModule {
    /**
     * Because the entry is fragment-scoped, each fragment component holds one
     * SrpImageLoadPerfLogDecorator. Another contribution under the PaginatedSearchResults key in
     * the same map would make Dagger reject the graph as a duplicate key.
     */
    @FragmentScoped
    @Binds
    @IntoMap
    @ClassKey(PaginatedSearchResults::class)
    fun bindImageLoadsPerfLogDecorator(srpImageLoadPerfLogDecorator: SrpImageLoadPerfLogDecorator): ImageLoadsPerfLogDecorator<*>

    companion object {

        // This provider has no scope, so each injection gets a new SearchAutoCompleteLogger with a
        // newly provided SearchTrackingLogger.
        @Provides
        fun createSearchAutoCompleteLogger(
            searchTracking: SearchTrackingLogger,
            searchResultModel: SearchResultModel,
            autoCompleteRepository: AutoCompleteRepository,
            searchInfoRepository: SearchInfoRepository
        ): SearchAutoCompleteLogger {
            return SearchAutoCompleteLogger(
                searchTracking,
                searchResultModel,
                autoCompleteRepository,
                searchInfoRepository
            )
        }
    }
}
