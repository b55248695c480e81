/*
 * Supplies the fragment-scoped ImageLoadsPerformanceReporter, following the application variant
 * but also taking the Fragment itself. get() resolves the fragment, a performance collector, a
 * network info provider and a log decorator provider. The static method forwards all four, in that
 * order, to ImageLoaderFragmentModule.Companion and returns the result through Preconditions.d.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import androidx.fragment.app.Fragment;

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
 * FragmentScoped with no qualifier, so this is the reporter injected unqualified inside a fragment
 * component, while the application-level one needs the ApplicationImageLoadRequest qualifier.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderFragmentModule_Companion_ProvideImageLoadsPerformanceReporterFactory implements Factory<ImageLoadsPerformanceReporter> {
    private Provider<Fragment> fragmentProvider;

    private Provider<ImageLoadPerformanceCollector> collectorProvider;

    private Provider<NetworkInfoProvider> networkInfoProvider;

    private Provider<ImageLoadsPerfLogDecoratorProvider> decoratorProvider;

    @Override
    public ImageLoadsPerformanceReporter get() {
        return provideImageLoadsPerformanceReporter(fragmentProvider.get(), collectorProvider.get(), networkInfoProvider.get(), decoratorProvider.get());
    }

    public static ImageLoadsPerformanceReporter provideImageLoadsPerformanceReporter(Fragment fragment,
        ImageLoadPerformanceCollector collector, NetworkInfoProvider networkInfoProvider,
        ImageLoadsPerfLogDecoratorProvider decoratorProvider) {
        return Preconditions.d(ImageLoaderFragmentModule.Companion.provideImageLoadsPerformanceReporter(fragment, collector, networkInfoProvider, decoratorProvider));
    }
}
