/*
 * Supplies the unqualified LoaderModule used within fragments. get() resolves a Glide context
 * holder, a URL helper, a performance collector and a feature flag map. It passes them, in that
 * order, through the static method to ImageLoaderFragmentModule.Companion, returning the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.image.loader.GlideContextHolder;
import com.telvilia.mobile.image.loader.LoaderModule;
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector;
import com.telvilia.mobile.image.util.URLHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata make the binding unscoped and unqualified, so no module is
 * cached, and it differs from the application binding of the same type only by lacking the
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderFragmentModule_Companion_ProvideLoaderModuleFactory implements Factory<LoaderModule> {
    private Provider<GlideContextHolder> holderProvider;

    private Provider<URLHelper> urlHelperProvider;

    private Provider<ImageLoadPerformanceCollector> collectorProvider;

    private Provider<FeatureFlagMap> featureFlagMapProvider;

    @Override
    public LoaderModule get() {
        return provideLoaderModule(holderProvider.get(), urlHelperProvider.get(), collectorProvider.get(), featureFlagMapProvider.get());
    }

    public static LoaderModule provideLoaderModule(GlideContextHolder holder, URLHelper urlHelper,
        ImageLoadPerformanceCollector collector, FeatureFlagMap featureFlagMap) {
        return Preconditions.d(ImageLoaderFragmentModule.Companion.provideLoaderModule(holder, urlHelper, collector, featureFlagMap));
    }
}
