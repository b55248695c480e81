/*
 * Builds the image loading objects for one Fragment. FragmentHolder wraps the fragment as the
 * GlideContextHolder, GlideLoaderModuleKt is built on it, and ImageLoadRequesterImpl wraps the
 * loader module. A reporter gets the fragment plus the same collector. Each provider is
 * FragmentScoped, so every fragment gets its own set, and within a fragment the loader module and
 * reporter share one ImageLoadPerformanceCollectorImpl. This module also binds the perf log
 * decorator provider itself.
 */
package com.telvilia.mobile.common.di.module.imageloader

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.logger.image.ImageLoadPerformanceCollectorImpl
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProviderImpl
import com.telvilia.mobile.common.logger.image.ImageLoadsPerformanceReporterImpl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.image.loader.FragmentHolder
import com.telvilia.mobile.image.loader.GlideContextHolder
import com.telvilia.mobile.image.loader.GlideLoaderModuleKt
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoadRequesterImpl
import com.telvilia.mobile.image.loader.LoaderModule
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter
import com.telvilia.mobile.image.util.URLHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
interface ImageLoaderFragmentModule {
    companion object {
        @Provides
        @FragmentScoped
        fun provideFragmentHolder(fragment: Fragment): GlideContextHolder {
            // Each fragment instance gets its own holder wrapping it.
            return FragmentHolder(fragment)
        }

        @Provides
        @FragmentScoped
        fun provideLoaderModule(
            contextHolder: GlideContextHolder,
            urlHelper: URLHelper,
            imageLoadPerformanceCollector: ImageLoadPerformanceCollector,
            featureFlagMap: FeatureFlagMap
        ): LoaderModule {
            // The collector given here is the same fragment-scoped instance that is later handed
            // to the reporter.
            return GlideLoaderModuleKt(
                contextHolder,
                urlHelper,
                imageLoadPerformanceCollector,
                true
            )
        }

        @Provides
        @FragmentScoped
        fun provideImageLoadRequester(loaderModule: LoaderModule): ImageLoadRequester {
            return ImageLoadRequesterImpl(loaderModule)
        }

        @Provides
        @FragmentScoped
        fun provideImageLoadsPerformanceReporter(
            fragment: Fragment,
            imageLoadPerformanceCollector: ImageLoadPerformanceCollector,
            networkInfoProvider: NetworkInfoProvider,
            decoratorProvider: ImageLoadsPerfLogDecoratorProvider
        ): ImageLoadsPerformanceReporter {
            // Gets the Fragment itself, along with the shared collector, the network info and the
            // decorator provider.
            return ImageLoadsPerformanceReporterImpl(
                fragment,
                imageLoadPerformanceCollector,
                networkInfoProvider,
                decoratorProvider
            )
        }

        @Provides
        @FragmentScoped
        fun provideImageLoadPerformanceCollector(): ImageLoadPerformanceCollector {
            // A new collector is created for each fragment scope.
            return ImageLoadPerformanceCollectorImpl()
        }
    }

    /**
     * Declared on the interface because Binds methods must be abstract. It maps the decorator
     * provider to ImageLoadsPerfLogDecoratorProviderImpl, one instance per fragment, and
     * provideImageLoadsPerformanceReporter receives that instance.
     */
    @Binds
    @FragmentScoped
    fun bindImageLoadsPerfLogDecoratorProvider(
        provider: ImageLoadsPerfLogDecoratorProviderImpl
    ): ImageLoadsPerfLogDecoratorProvider
}
