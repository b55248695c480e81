/*
 * Registers the search data sources in Hilt's app-wide singleton component. The interface methods
 * use @Binds with @Singleton to map each data source interface to its implementation, so the app
 * shares one instance of each for its whole life. The companion object holds @Provides methods for
 * the two data sources that need to be built by hand. The search filter source is built from the
 * network client and a fixed constructor argument. The autocomplete source parses its JSON through
 * its own Gson and extractor. Those providers have no scope, so each injection builds a new
 * object.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.HeaderSectionGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.data.datasource.async.AsyncLoadProductDataSource
import com.telvilia.mobile.domain.search.data.datasource.async.AsyncLoadProductDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.autocomplete.AutoCompleteDataSource
import com.telvilia.mobile.domain.search.data.datasource.autocomplete.AutoCompleteDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.banner.AdBannerDcoDataSource
import com.telvilia.mobile.domain.search.data.datasource.banner.AdBannerDcoDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.cart.UpdateCartQuantityDataSource
import com.telvilia.mobile.domain.search.data.datasource.cart.UpdateCartQuantityDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.filter.SearchFilterDataSource
import com.telvilia.mobile.domain.search.data.datasource.filter.SearchFilterDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ModelFileNameProvider
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl.ModelFileNameProviderImpl
import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftDataSource
import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.puplist.PupListDataSource
import com.telvilia.mobile.domain.search.data.datasource.puplist.PupListDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.recentkeyword.RecentKeywordListDataSource
import com.telvilia.mobile.domain.search.data.datasource.recentkeyword.RecentKeywordListDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.recentlyviewed.RecentlyViewedDataSource
import com.telvilia.mobile.domain.search.data.datasource.recentlyviewed.RecentlyViewedDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.searchhome.banner.DcoSearchHomeBannerDataSource
import com.telvilia.mobile.domain.search.data.datasource.searchhome.banner.DcoSearchHomeBannerDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.searchhome.banner.SearchHomeBannerDataSource
import com.telvilia.mobile.domain.search.data.datasource.searchhome.banner.SearchHomeBannerDataSourceImpl
import com.telvilia.mobile.domain.search.data.extractor.autocomplete.AutoCompleteExtractor
import com.telvilia.mobile.domain.search.data.extractor.autocomplete.AutoCompleteTypeAdapter
import com.telvilia.mobile.domain.search.data.extractor.autocomplete.AutoCompleteTypeToEntityTypeMapper
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO
import com.telvilia.mobile.domain.search.util.url.AutoCompleteUrlProviderImpl
import com.telvilia.mobile.network.core.parser.ResponseParser
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.Reader
import javax.inject.Singleton

/**
 * Because this module is installed in SingletonComponent, its bindings can be injected anywhere in
 * the app, including the activity-retained repositories in RepositoryModule.
 */
@Module
@InstallIn(SingletonComponent::class)
interface DataSourceModule {

    @Binds
    @Singleton
    fun bindAsyncLoadProductDataSource(impl: AsyncLoadProductDataSourceImpl): AsyncLoadProductDataSource

    @Binds
    @Singleton
    fun bindAdBannerDcoDataSource(impl: AdBannerDcoDataSourceImpl): AdBannerDcoDataSource

    @Binds
    @Singleton
    fun bindDcoSearchHomeBannerDataSource(impl: DcoSearchHomeBannerDataSourceImpl): DcoSearchHomeBannerDataSource

    @Binds
    @Singleton
    fun bindModelFilenameProvider(impl: ModelFileNameProviderImpl): ModelFileNameProvider

    @Binds
    @Singleton
    fun bindPupListDataSource(impl: PupListDataSourceImpl): PupListDataSource

    @Binds
    @Singleton
    fun bindSearchHomeBannerDataSource(impl: SearchHomeBannerDataSourceImpl): SearchHomeBannerDataSource

    @Binds
    @Singleton
    fun bindRecentKeywordListDataSource(impl: RecentKeywordListDataSourceImpl): RecentKeywordListDataSource

    @Binds
    @Singleton
    fun bindRecentlyViewedDataSource(impl: RecentlyViewedDataSourceImpl): RecentlyViewedDataSource

    @Binds
    @Singleton
    fun bindUpdateCartQuantityDataSource(impl: UpdateCartQuantityDataSourceImpl): UpdateCartQuantityDataSource

    @Binds
    @Singleton
    fun bindPickUpWhereYouLeftDataSource(impl: PickUpWhereYouLeftDataSourceImpl): PickUpWhereYouLeftDataSource

    /**
     * Dagger cannot create an instance of an interface module, so providers with bodies sit in the
     * companion object, which Dagger calls without a module instance.
     */
    companion object {
        /**
         * This provider has no scope, so every injection of SearchFilterDataSource gets a new
         * SearchFilterDataSourceImpl, while the network client passed in may be shared.
         */
        @Provides
        fun createSearchFilterDataSource(
            coupangNetwork: CoupangNetwork,
        ): SearchFilterDataSource {
            return SearchFilterDataSourceImpl(
                coupangNetwork,
                0,
            )
        }

        /**
         * Assembles the autocomplete source from four parts: a type adapter for AutoCompleteVO, an
         * extractor whose Gson uses that adapter, a ResponseParser that hands the extractor each
         * response reader, and a URL provider. Because the provider has no scope, each injection
         * repeats the whole assembly.
         */
        @Provides
        fun createAutoCompleteDataSource(
            commonGsonProvider: CommonGsonProvider,
            coupangNetwork: CoupangNetwork,
        ): AutoCompleteDataSource {
            val autoCompleteMapper = AutoCompleteTypeToEntityTypeMapper()
            // This is the base Gson from the shared builder. The adapter below holds this
            // instance, which lacks the AutoCompleteVO registration added later, so the adapter
            // and the extractor work with two different Gson objects.
            val gson: Gson = commonGsonProvider.defaultGsonBuilder.create()
            val autoCompleteTypeAdapter = AutoCompleteTypeAdapter(
                autoCompleteMapper,
                gson,
                commonGsonProvider
            )

            // Extends the base Gson with the autocomplete adapter and header section support
            val extractor = AutoCompleteExtractor(
                gson.newBuilder()
                    .registerTypeAdapter(AutoCompleteVO::class.java, autoCompleteTypeAdapter)
                    .registerTypeAdapterFactory(HeaderSectionGsonTypeRegister.createHeaderSectionFactory())
                    .create(),
                commonGsonProvider
            )

            // The lambda implements ResponseParser, and every parse call goes to parseAutoComplete
            // with the extractor captured here.
            return AutoCompleteDataSourceImpl(
                ResponseParser { reader, clazz, error -> parseAutoComplete(extractor, reader, clazz, error) },
                coupangNetwork,
                AutoCompleteUrlProviderImpl(),
            )
        }

        /**
         * A null reader fails with NullPointerException at the !! before the extractor is called.
         * Otherwise the result is whatever extractor.parse3 returns for clazz.
         */
        private fun parseAutoComplete(
            extractor: AutoCompleteExtractor,
            reader: Reader?,
            clazz: Class<*>,
            error: String?
        ): JsonAutoCompleteVO? = extractor.parse3<JsonAutoCompleteVO>(clazz, reader!!)
    }
}
