/*
 * Dagger factory for the activity-qualified LoaderModule, the input that the ImageLoadRequester
 * factories take. It gathers a GlideContextHolder, a URLHelper, a performance collector and a
 * FeatureFlagMap, and passes them to ImageLoaderActivityModule's companion.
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
 * The empty scope metadata marks this binding as unscoped, unlike the ActivityScoped bindings
 * beside it, so nothing caches it per activity and each request runs the companion method again.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ActivityImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderActivityModule_Companion_ProvideLoaderModuleFactory implements Factory<LoaderModule> {
    private Provider<GlideContextHolder> holderProvider;

    private Provider<URLHelper> helperProvider;

    private Provider<ImageLoadPerformanceCollector> collectorProvider;

    private Provider<FeatureFlagMap> mapProvider;

    @Override
    public LoaderModule get() {
        // All four providers are read on every call, in the companion method's parameter order.
        return provideLoaderModule(this.holderProvider.get(), this.helperProvider.get(), this.collectorProvider.get(), this.mapProvider.get());
    }

    public static LoaderModule provideLoaderModule(GlideContextHolder glideContextHolder,
            URLHelper uRLHelper, ImageLoadPerformanceCollector imageLoadPerformanceCollector,
            FeatureFlagMap featureFlagMap) {
        return Preconditions.d(ImageLoaderActivityModule.companion.provideLoaderModule(glideContextHolder, uRLHelper, imageLoadPerformanceCollector, featureFlagMap));
    }
}
