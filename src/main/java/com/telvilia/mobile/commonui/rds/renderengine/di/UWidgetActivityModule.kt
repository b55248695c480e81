/*
 * Wires the render engine's template and layout-map objects into the Hilt activity component. The
 * template provider is bound to its delegate once per activity. The layout-map repository receives
 * a data source that is created lazily and reads layout maps from asset files with Gson.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di

import com.telvilia.mobile.common.data.assetreader.AssetFileReader
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProviderDelegate
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.datasource.AssetFileLayoutMapDataSourceImpl
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.datasource.UDefaultLayoutMapDataSource
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.repository.UDefaultLayoutMapRepository
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.repository.UDefaultLayoutMapRepositoryImpl
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
internal interface UWidgetActivityModule {
    /**
     * ActivityScoped makes every injection within one activity share a single delegate instance,
     * and Binds adds no factory method body of its own.
     */
    @ActivityScoped
    @Binds
    fun bindUTemplateProvider(templateProviderDelegate: UTemplateProviderDelegate): UTemplateProvider

    companion object {
        @Provides
        fun createLayoutMapDataSource(
            commonGsonProvider: CommonGsonProvider,
            assetFileReader: AssetFileReader,
        ): UDefaultLayoutMapDataSource {
            // This provider is unscoped, so each request builds a new Gson from the shared default
            // builder and a new data source around it.
            val gson = commonGsonProvider.defaultGsonBuilder.create()
            return AssetFileLayoutMapDataSourceImpl(gson, assetFileReader)
        }

        @Provides
        fun createLayoutMapRepository(
            assetFileLayoutMapDataSource: Lazy<UDefaultLayoutMapDataSource>,
        ): UDefaultLayoutMapRepository {
            // Because Lazy is passed, the data source and its Gson are only built when the
            // repository first calls get; that Lazy then keeps returning the same instance.
            return UDefaultLayoutMapRepositoryImpl(assetFileLayoutMapDataSource)
        }
    }
}
