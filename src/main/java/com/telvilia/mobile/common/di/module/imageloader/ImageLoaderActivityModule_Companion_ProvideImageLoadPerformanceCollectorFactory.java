/*
 * Dagger factory for the activity-qualified ImageLoadPerformanceCollector, which needs no inputs:
 * get() just delegates to ImageLoaderActivityModule's companion.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata ties this collector to ActivityImageLoadRequest, so it stays apart from
 * the application-qualified collector of the same type.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ActivityImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderActivityModule_Companion_ProvideImageLoadPerformanceCollectorFactory implements Factory<ImageLoadPerformanceCollector> {
    @Override
    public ImageLoadPerformanceCollector get() {
        return provideImageLoadPerformanceCollector();
    }

    public static ImageLoadPerformanceCollector provideImageLoadPerformanceCollector() {
        return Preconditions.d(ImageLoaderActivityModule.companion.provideImageLoadPerformanceCollector());
    }

    /**
     * Holder idiom: the JVM initializes this nested class on first access, so the one shared
     * factory instance is created only then.
     */
    private static final class InstanceHolder {
        private static final ImageLoaderActivityModule_Companion_ProvideImageLoadPerformanceCollectorFactory INSTANCE = new ImageLoaderActivityModule_Companion_ProvideImageLoadPerformanceCollectorFactory();
    }
}
