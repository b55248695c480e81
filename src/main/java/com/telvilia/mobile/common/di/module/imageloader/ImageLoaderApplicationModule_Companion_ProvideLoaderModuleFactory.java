/*
 * Supplies the LoaderModule bound under the ApplicationImageLoadRequest qualifier. get() resolves
 * a Glide context holder, a URL helper, a performance collector and a feature flag map. The static
 * method passes them to ImageLoaderApplicationModule.Companion and returns its result through
 * Preconditions.d.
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
 * The scope metadata names no scope, so the component does not cache this binding, and each get()
 * call invokes the Companion method again.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ApplicationImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderApplicationModule_Companion_ProvideLoaderModuleFactory implements Factory<LoaderModule> {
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
        return Preconditions.d(ImageLoaderApplicationModule.Companion.provideLoaderModule(holder, urlHelper, collector, featureFlagMap));
    }
}
