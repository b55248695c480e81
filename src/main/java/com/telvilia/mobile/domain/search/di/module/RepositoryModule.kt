/*
 * Wires the search repositories into Hilt's activity-retained component, so each bound repository
 * is created once per retained activity scope and kept across configuration changes rather than
 * living for the whole app. Most entries are @Binds from an interface to its implementation. The
 * companion object builds the few objects Hilt is not told how to construct here: the opt-in cache
 * taken from getInstance, the filter repository, and the recent-search and search repositories
 * assembled from data sources. Those data sources can come from the singleton bindings in
 * DataSourceModule, because an activity-retained component can read bindings from the singleton
 * component above it.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.data.datasource.recentkeyword.RecentKeywordListDataSource
import com.telvilia.mobile.domain.search.data.datasource.search.SearchDataSource
import com.telvilia.mobile.domain.search.data.datasource.upperfunnel.UpperFunnelRepository
import com.telvilia.mobile.domain.search.data.repository.contract.adultOptIn.AdultOptInCache
import com.telvilia.mobile.domain.search.data.repository.contract.async.AsyncLoadProductRepository
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository
import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeRepository
import com.telvilia.mobile.domain.search.data.repository.contract.cartstate.CartStateRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.guidedsearch.GuidedSearchRepository
import com.telvilia.mobile.domain.search.data.repository.contract.loyalty.LoyaltyReloadContextRepository
import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.data.repository.contract.pickupwhereyouleft.PickUpWhereYouLeftRepository
import com.telvilia.mobile.domain.search.data.repository.contract.puplist.PupListRepository
import com.telvilia.mobile.domain.search.data.repository.contract.rank.CoupickProductRankRepository
import com.telvilia.mobile.domain.search.data.repository.contract.rank.ProductRankRepository
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.data.repository.contract.recentlyviewed.RecentlyViewedShortcutRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.ExtendedSearchRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchHeaderSectionsRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.DcoSearchHomeBannerRepository
import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.SearchHomeBannerRepository
import com.telvilia.mobile.domain.search.data.repository.contract.similarexpandablebutton.SimilarExpandableButtonRepository
import com.telvilia.mobile.domain.search.data.repository.contract.vehicle.VehiclePreselectedFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository
import com.telvilia.mobile.domain.search.data.repository.contract.wish.WishStateRepository
import com.telvilia.mobile.domain.search.data.repository.impl.adultoptin.AdultOptInCacheImpl
import com.telvilia.mobile.domain.search.data.repository.impl.async.AsyncLoadProductRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.autocomplete.AutoCompleteRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.bottomnudge.BottomNudgeRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.cartstate.CartStateRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.exposedfilter.FilterRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.filter.SearchFilterRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.guidedsearch.GuidedSearchRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.loyalty.LoyaltyReloadContextRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.nohitsuggestion.NoHitSuggestionsRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.pickupwhereyouleft.PickUpWhereYouLeftRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.puplist.PupListRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.rank.CoupickProductRankRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.rank.ProductRankingRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.recentkeyword.RecentKeywordListConfigurationImpl
import com.telvilia.mobile.domain.search.data.repository.impl.recentkeyword.RecentSearchListRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.recentlyviewed.RecentlyViewedShortcutRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.search.ExtendedSearchRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchHeaderSectionsRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchInfoRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchTabRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.searchhome.DcoSearchHomeBannerRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.searchhome.SearchHomeBannerRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.similarexpandablebutton.SimilarExpandableButtonRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.upperfunnel.UpperFunnelRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.vehicle.VehiclePreselectedFilterRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.viewtype.ViewTypeRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.wish.WishStateRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

/**
 * Bindings here may depend on SingletonComponent bindings but not on ActivityComponent ones, since
 * the activity component is a child of this one.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
interface RepositoryModule {

    @Binds
    @ActivityRetainedScoped
    fun bindSearchInfoRepository(
        impl: SearchInfoRepositoryImpl
    ): SearchInfoRepository

    @Binds
    @ActivityRetainedScoped
    fun bindSearchTabRepository(
        impl: SearchTabRepositoryImpl
    ): SearchTabRepository

    @Binds
    @ActivityRetainedScoped
    fun bindSimilarExpandableButtonRepository(
        impl: SimilarExpandableButtonRepositoryImpl
    ): SimilarExpandableButtonRepository

    @Binds
    @ActivityRetainedScoped
    fun bindExtendedSearchRepository(
        impl: ExtendedSearchRepositoryImpl
    ): ExtendedSearchRepository

    @Binds
    @ActivityRetainedScoped
    fun bindAsyncLoadProductRepository(
        impl: AsyncLoadProductRepositoryImpl
    ): AsyncLoadProductRepository

    @Binds
    @ActivityRetainedScoped
    fun bindCoupickProductRankRepository(
        impl: CoupickProductRankRepositoryImpl
    ): CoupickProductRankRepository

    @Binds
    @ActivityRetainedScoped
    fun bindDcoSearchHomeBannerRepository(
        impl: DcoSearchHomeBannerRepositoryImpl
    ): DcoSearchHomeBannerRepository

    @Binds
    @ActivityRetainedScoped
    fun bindSearchFilterRepository(
        impl: SearchFilterRepositoryImpl
    ): SearchFilterRepository

    @Binds
    @ActivityRetainedScoped
    fun bindSearchHomeBannerRepository(
        impl: SearchHomeBannerRepositoryImpl
    ): SearchHomeBannerRepository

    /**
     * FilterRepositoryImpl also serves FilterGroupItemRepository and FilterShortcutsRepository
     * below. Its instances come from createFilterRepository in the companion object.
     */
    @Binds
    @ActivityRetainedScoped
    fun bindFilterDataRepository(
        impl: FilterRepositoryImpl
    ): FilterDataRepository

    @Binds
    @ActivityRetainedScoped
    fun bindFilterGroupItemRepository(
        impl: FilterRepositoryImpl
    ): FilterGroupItemRepository

    @Binds
    @ActivityRetainedScoped
    fun bindFilterShortcutsRepository(
        impl: FilterRepositoryImpl
    ): FilterShortcutsRepository

    @Binds
    @ActivityRetainedScoped
    fun bindProductRankRepository(
        impl: ProductRankingRepositoryImpl
    ): ProductRankRepository

    @Binds
    @ActivityRetainedScoped
    fun bindViewTypeRepository(
        impl: ViewTypeRepositoryImpl
    ): ViewTypeRepository

    @Binds
    @ActivityRetainedScoped
    fun bindRecentlyViewedRepository(
        impl: RecentlyViewedShortcutRepositoryImpl
    ): RecentlyViewedShortcutRepository

    @Binds
    @ActivityRetainedScoped
    fun bindWishStateRepository(
        impl: WishStateRepositoryImpl
    ): WishStateRepository

    @Binds
    @ActivityRetainedScoped
    fun bindAutoCompleteRepository(
        impl: AutoCompleteRepositoryImpl
    ): AutoCompleteRepository

    @Binds
    @ActivityRetainedScoped
    fun bindCartStateRepository(
        impl: CartStateRepositoryImpl
    ): CartStateRepository

    @Binds
    @ActivityRetainedScoped
    fun bindPickUpWhereYouLeftRepository(
        impl: PickUpWhereYouLeftRepositoryImpl
    ): PickUpWhereYouLeftRepository

    @Binds
    @ActivityRetainedScoped
    fun bindPupListRepository(
        impl: PupListRepositoryImpl
    ): PupListRepository

    @Binds
    @ActivityRetainedScoped
    fun bindGuidedSearchRepository(
        impl: GuidedSearchRepositoryImpl
    ): GuidedSearchRepository

    @Binds
    @ActivityRetainedScoped
    fun bindVehiclePreselectedFilterRepository(
        impl: VehiclePreselectedFilterRepositoryImpl
    ): VehiclePreselectedFilterRepository

    @Binds
    @ActivityRetainedScoped
    fun bindBottomNudgeRepository(
        impl: BottomNudgeRepositoryImpl
    ): BottomNudgeRepository

    @Binds
    @ActivityRetainedScoped
    fun bindNoHitSuggestionsRepository(
        impl: NoHitSuggestionsRepositoryImpl
    ): NoHitSuggestionsRepository

    @Binds
    @ActivityRetainedScoped
    fun bindPendingLoyaltyProductRepository(
        impl: LoyaltyReloadContextRepositoryImpl
    ): LoyaltyReloadContextRepository

    @Binds
    @ActivityRetainedScoped
    fun bindSearchHeaderSectionsRepository(
        impl: SearchHeaderSectionsRepositoryImpl
    ): SearchHeaderSectionsRepository

    /**
     * UpperFunnelRepository is imported from a data source package, yet it is bound here in the
     * activity-retained component like the repositories above.
     */
    @Binds
    @ActivityRetainedScoped
    fun bindUpperFunnelRepository(
        impl: UpperFunnelRepositoryImpl
    ): UpperFunnelRepository

    /**
     * None of these providers has a scope annotation, so each one runs again on every injection.
     */
    companion object {
        @Provides
        fun adultOptInCache(): AdultOptInCache {
            // Hands out whatever AdultOptInCacheImpl.getInstance returns. This provider caches
            // nothing, so any sharing of that cache across scopes depends on getInstance.
            return AdultOptInCacheImpl.getInstance()
        }

        @Provides
        fun createFilterRepository() = FilterRepositoryImpl()

        @Provides
        fun createRecentSearchListRepository(
            recentKeywordListDataSource: RecentKeywordListDataSource,
        ): RecentSearchListRepository {
            return RecentSearchListRepositoryImpl(
                RecentKeywordListConfigurationImpl(),
                recentKeywordListDataSource,
            )
        }

        /**
         * Wraps the injected SearchDataSource directly. Because the provider has no scope, two
         * injections produce two repositories, and whether they share a data source depends on how
         * SearchDataSource is scoped.
         */
        @Provides
        fun createSearchRepository(
            searchDataSource: SearchDataSource,
        ): SearchRepository {
            return SearchRepositoryImpl(searchDataSource)
        }
    }
}
