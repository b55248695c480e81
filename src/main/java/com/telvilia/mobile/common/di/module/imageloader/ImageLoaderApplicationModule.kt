/*
 * Builds the application-wide image loading objects. A ContextHolder over the injected Context
 * feeds GlideLoaderModuleKt, which ImageLoadRequesterImpl wraps, and a performance reporter is
 * built over the same collector. Every provider is Singleton, so one instance of each lives for
 * the whole process. The loader module and the reporter therefore share one
 * ImageLoadPerformanceCollectorImpl.
 */
package com.telvilia.mobile.common.di.module.imageloader

import android.content.Context
import com.telvilia.mobile.common.logger.image.ImageLoadPerformanceCollectorImpl
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider
import com.telvilia.mobile.common.logger.image.ImageLoadsPerformanceReporterImpl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.image.loader.ContextHolder
import com.telvilia.mobile.image.loader.GlideContextHolder
import com.telvilia.mobile.image.loader.GlideLoaderModuleKt
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoadRequesterImpl
import com.telvilia.mobile.image.loader.LoaderModule
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter
import com.telvilia.mobile.image.util.URLHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface ImageLoaderApplicationModule {
    companion object {
        @Provides
        @Singleton
        fun provideUrlHelper(): URLHelper {
            // A single URLHelper serves the whole singleton component.
            return URLHelper()
        }

        @Provides
        @Singleton
        fun provideGlideContextHolder(context: Context): GlideContextHolder {
            // Wraps the injected Context, and as a Singleton binding the holder is kept for the
            // life of the process.
            return ContextHolder(context)
        }

        @Provides
        @Singleton
        fun provideLoaderModule(
            contextHolder: GlideContextHolder,
            urlHelper: URLHelper,
            imageLoadPerformanceCollector: ImageLoadPerformanceCollector,
            featureFlagMap: FeatureFlagMap
        ): LoaderModule {
            // The construction matches the activity and fragment modules, but here it runs once
            // and the result is kept for the process.
            return GlideLoaderModuleKt(
                contextHolder,
                urlHelper,
                imageLoadPerformanceCollector,
                true
            )
        }

        @Provides
        @Singleton
        fun provideImageLoadRequester(loaderModule: LoaderModule): ImageLoadRequester {
            return ImageLoadRequesterImpl(loaderModule)
        }

        @Provides
        @Singleton
        fun provideImageLoadsPerformanceReporter(
            imageLoadPerformanceCollector: ImageLoadPerformanceCollector,
            networkInfoProvider: NetworkInfoProvider,
            decoratorProvider: ImageLoadsPerfLogDecoratorProvider
        ): ImageLoadsPerformanceReporter {
            // No Activity or Fragment is passed here, unlike in the activity and fragment modules.
            return ImageLoadsPerformanceReporterImpl(
                imageLoadPerformanceCollector,
                networkInfoProvider,
                decoratorProvider
            )
        }

        @Provides
        @Singleton
        fun provideImageLoadPerformanceCollector(): ImageLoadPerformanceCollector {
            // A single collector exists for the whole process, and every consumer of the singleton
            // loader module and reporter shares it.
            return ImageLoadPerformanceCollectorImpl()
        }
    }
}
