/*
 * Dagger factory for the activity-qualified ImageLoadsPerformanceReporter. It combines the
 * Activity, an image-load performance collector, network information and a perf-log decorator
 * provider, and hands all four to ImageLoaderActivityModule's companion. The factory holds only
 * providers, so every get() resolves the four inputs afresh.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import android.app.Activity;

import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ActivityImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderActivityModule_Companion_ProvideImageLoadsPerformanceReporterFactory implements Factory<ImageLoadsPerformanceReporter> {
    /**
     * Four providers, one for each argument of the companion method, in the order in which they
     * are passed.
     */
    private Provider<Activity> activityProvider;

    private Provider<ImageLoadPerformanceCollector> collectorProvider;

    private Provider<NetworkInfoProvider> networkInfoProvider;

    private Provider<ImageLoadsPerfLogDecoratorProvider> perfLogDecoratorProvider;

    @Override
    public ImageLoadsPerformanceReporter get() {
        // Each get() pulls all four values before delegating, so if any one of them fails to
        // resolve, the reporter is not built.
        return provideImageLoadsPerformanceReporter(this.activityProvider.get(), this.collectorProvider.get(), this.networkInfoProvider.get(), this.perfLogDecoratorProvider.get());
    }

    /**
     * Static entry point that lets callers that already hold the four values build the reporter
     * without a factory instance; the result passes through Preconditions.d.
     */
    public static ImageLoadsPerformanceReporter provideImageLoadsPerformanceReporter(
            Activity activity, ImageLoadPerformanceCollector imageLoadPerformanceCollector,
            NetworkInfoProvider networkInfoProvider,
            ImageLoadsPerfLogDecoratorProvider imageLoadsPerfLogDecoratorProvider) {
        return Preconditions.d(ImageLoaderActivityModule.companion.provideImageLoadsPerformanceReporter(activity, imageLoadPerformanceCollector, networkInfoProvider, imageLoadsPerfLogDecoratorProvider));
    }
}
