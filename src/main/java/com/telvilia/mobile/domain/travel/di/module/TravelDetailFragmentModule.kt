/*
 * Wires the travel detail screen's dependencies into each fragment's Hilt component. The three
 * `@Binds` methods map the recommendation-widget data source, repository and use case interfaces
 * to their implementations, and each is held once per fragment. The companion's `@Provides`
 * methods are unscoped and build a tracking logger, an intent dispatcher and an RDS MVVM provider.
 * The last two are built from the injected `Fragment` and its host activity.
 */
package com.telvilia.mobile.domain.travel.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.rds.mvvm.DefaultRdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.travel.monitoring.logger.TravelListTrackingLogger
import com.telvilia.mobile.domain.travel.tdp.data.datasource.RecoWidgetRemoteDataSource
import com.telvilia.mobile.domain.travel.tdp.data.datasource.RecoWidgetRemoteDataSourceImpl
import com.telvilia.mobile.domain.travel.tdp.data.repository.RecoWidgetRepository
import com.telvilia.mobile.domain.travel.tdp.data.repository.RecoWidgetRepositoryImpl
import com.telvilia.mobile.domain.travel.tdp.domain.LoadRecoWidgetUseCase
import com.telvilia.mobile.domain.travel.tdp.domain.LoadRecoWidgetUseCaseImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
interface TravelDetailFragmentModule {
    @Binds
    @FragmentScoped
    fun bindRecoWidgetRemoteDataSource(impl:RecoWidgetRemoteDataSourceImpl): RecoWidgetRemoteDataSource

    @Binds
    @FragmentScoped
    fun bindRecoWidgetRepository(impl:RecoWidgetRepositoryImpl): RecoWidgetRepository

    @Binds
    @FragmentScoped
    fun bindLoadRecoWidgetUseCase(impl:LoadRecoWidgetUseCaseImpl): LoadRecoWidgetUseCase

    companion object {
        @Provides
        fun createTravelListTrackingLogger(
                referrerStore: ReferrerStore,
                impressionHandler: HorizontalWidgetImpressionHandler
        ): TravelListTrackingLogger {
            return TravelListTrackingLogger(referrerStore, impressionHandler)
        }

        @Provides
        fun createProductListIntentDispatcher(
            fragment: Fragment,
            schemeHandler: SchemeHandler,
            globalDispatcher: GlobalDispatcher,
            categoryHelper: CategoryHelperV2
        ): ProductListIntentDispatcher {
            // `requireActivity()` throws `IllegalStateException` when the fragment is not
            // attached, so the dispatcher can only be requested while the fragment has a host
            // activity.
            return ProductListIntentDispatcher(
                fragment.requireActivity(),
                schemeHandler,
                globalDispatcher,
                categoryHelper
            )
        }

        /**
         * The `as?` casts pass null instead of throwing when the activity is null or does not
         * implement `PageViewName` or `LifecycleOwner`, so the provider must cope with either
         * argument being null.
         */
        @Provides
        fun createRdsMVVMProvider(
            fragment: Fragment,
            network: CoupangNetwork,
            productUnitCartDataSource: ProductUnitCartDataSource
        ): RdsMVVMProvider = DefaultRdsMVVMProvider(
            fragment.activity as? PageViewName,
            fragment.activity as? LifecycleOwner,
            network,
            productUnitCartDataSource
        )
    }
}
