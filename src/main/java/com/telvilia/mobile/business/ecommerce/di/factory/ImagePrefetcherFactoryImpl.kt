/*
 * Builds image-prefetching interceptors for the home, product-list and search-result screens from
 * dependencies held in the constructor. Each create method constructs a new interceptor on every
 * call, so a caller owns the instance it gets. The only per-call input is the latency tracker for
 * search results.
 */
package com.telvilia.mobile.business.ecommerce.di.factory

import android.content.Context
import com.telvilia.mobile.business.ecommerce.image.HomeImagePrefetcher
import com.telvilia.mobile.business.ecommerce.image.ProductListImagePrefetcher
import com.telvilia.mobile.business.ecommerce.image.ProductListImagePrefetcherV2
import com.telvilia.mobile.business.ecommerce.image.SearchResultImagePrefetcher
import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.common.util.ImagePrefetcherFactory
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.network.core.callback.Interceptor
import dagger.Lazy

class ImagePrefetcherFactoryImpl(
    private val context: Context,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val imagePreLoader: ImagePreLoader,
    private val uiSharedPreferences: Lazy<CoupangSharedPref>,
    private val lazyRelativeTimeProvider: Lazy<*>,
    private val schedulerProvider: SchedulerProvider
) : ImagePrefetcherFactory {

    //이미지 Prefetch 로직 생성
    override fun createHomePrefetcher(): Interceptor {
        return HomeImagePrefetcher(deviceInfoProvider, imagePreLoader, uiSharedPreferences)
    }

    override fun createProductListPrefetcher(): Interceptor {
        return ProductListImagePrefetcher(deviceInfoProvider, imagePreLoader)
    }

    override fun createProductListPrefetcherV2(): Interceptor {
        // Unlike the first product-list prefetcher, V2 also receives the context.
        return ProductListImagePrefetcherV2(context, deviceInfoProvider, imagePreLoader)
    }

    /**
     * The tracker comes from the caller rather than the constructor, so each search prefetcher can
     * report to a different tracker.
     */
    override fun createSearchResultPrefetcher(latencyTrackerInteractor: LatencyTrackerInteractor): Interceptor {
        return SearchResultImagePrefetcher(
            context = context,
            imagePreLoader = imagePreLoader,
            uiSharedPreferences = uiSharedPreferences,
            latencyTrackerInteractor = latencyTrackerInteractor,
            lazyRelativeTimeProvider = lazyRelativeTimeProvider,
            schedulerProvider = schedulerProvider
        )
    }
}
