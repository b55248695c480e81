/*
 * Hilt module that builds SearchResultModel from the ApplicationThemeProvider; being
 * ActivityRetainedScoped, one instance is created per retained activity, outlives configuration
 * changes and is shared by everything injecting it there.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
interface SearchDataModelModule {

    companion object {
        @Provides
        @ActivityRetainedScoped
        fun createSearchResultModel(themeProvider: ApplicationThemeProvider): SearchResultModel {
            return SearchResultModel(themeProvider)
        }
    }

}
