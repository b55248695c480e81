/*
 * Supplies the application-level ImageLoadsPerformanceReporter binding. get() resolves a
 * performance collector, a network info provider and a log decorator provider from its three
 * providers, in that order. It hands them to the static provide method, which delegates
 * construction to ImageLoaderApplicationModule.Companion and returns the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.common.di.module.imageloader;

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

/**
 * Singleton scope plus the ApplicationImageLoadRequest qualifier keep this reporter apart from the
 * fragment-scoped, unqualified reporter of the same type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ApplicationImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderApplicationModule_Companion_ProvideImageLoadsPerformanceReporterFactory implements Factory<ImageLoadsPerformanceReporter> {
    private Provider<ImageLoadPerformanceCollector> collectorProvider;

    private Provider<NetworkInfoProvider> networkInfoProvider;

    private Provider<ImageLoadsPerfLogDecoratorProvider> decoratorProvider;

    @Override
    public ImageLoadsPerformanceReporter get() {
        return provideImageLoadsPerformanceReporter(collectorProvider.get(), networkInfoProvider.get(), decoratorProvider.get());
    }

    /**
     * Can be called without a factory instance; the arguments go straight through to the Companion
     * method in the same order.
     */
    public static ImageLoadsPerformanceReporter provideImageLoadsPerformanceReporter(
        ImageLoadPerformanceCollector collector, NetworkInfoProvider networkInfoProvider,
        ImageLoadsPerfLogDecoratorProvider decoratorProvider) {
        return Preconditions.d(ImageLoaderApplicationModule.Companion.provideImageLoadsPerformanceReporter(collector, networkInfoProvider, decoratorProvider));
    }
}
