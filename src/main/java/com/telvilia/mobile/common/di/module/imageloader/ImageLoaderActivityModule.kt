/*
 * Builds the image loading objects for one Activity. The activity is wrapped as the
 * GlideContextHolder, GlideLoaderModuleKt is built on that holder, and ImageLoadRequesterImpl
 * wraps the loader module. All of these are ActivityScoped, so each activity gets one
 * ImageLoadPerformanceCollectorImpl, which goes to both the loader module and the performance
 * reporter.
 */
package com.telvilia.mobile.common.di.module.imageloader

import android.app.Activity
import com.telvilia.mobile.common.logger.image.ImageLoadPerformanceCollectorImpl
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider
import com.telvilia.mobile.common.logger.image.ImageLoadsPerformanceReporterImpl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.image.loader.ActivityHolder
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
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
interface ImageLoaderActivityModule {
    companion object {
        @Provides
        @ActivityScoped
        fun provideGlideContextHolder(activity: Activity): GlideContextHolder {
            // The holder wraps the injected Activity, so each activity gets its own holder.
            return ActivityHolder(activity)
        }

        @Provides
        @ActivityScoped
        fun provideLoaderModule(
            contextHolder: GlideContextHolder,
            urlHelper: URLHelper,
            imageLoadPerformanceCollector: ImageLoadPerformanceCollector,
            featureFlagMap: FeatureFlagMap
        ): LoaderModule {
            // The collector passed here is the same scoped instance that
            // provideImageLoadsPerformanceReporter receives within this activity.
            return GlideLoaderModuleKt(
                contextHolder,
                urlHelper,
                imageLoadPerformanceCollector,
                true
            )
        }

        @Provides
        @ActivityScoped
        fun provideImageLoadRequester(loaderModule: LoaderModule): ImageLoadRequester {
            return ImageLoadRequesterImpl(loaderModule)
        }

        @Provides
        @ActivityScoped
        fun provideImageLoadsPerformanceReporter(
            activity: Activity,
            imageLoadPerformanceCollector: ImageLoadPerformanceCollector,
            networkInfoProvider: NetworkInfoProvider,
            decoratorProvider: ImageLoadsPerfLogDecoratorProvider
        ): ImageLoadsPerformanceReporter {
            // Unlike the application-level reporter, this one also receives the Activity, along
            // with the shared collector, the network info and the decorator provider.
            return ImageLoadsPerformanceReporterImpl(
                activity,
                imageLoadPerformanceCollector,
                networkInfoProvider,
                decoratorProvider
            )
        }

        @Provides
        @ActivityScoped
        fun provideImageLoadPerformanceCollector(): ImageLoadPerformanceCollector {
            // A new collector instance is made for each activity scope, so two activities never
            // share one.
            return ImageLoadPerformanceCollectorImpl()
        }
    }
}
