/*
 * Dagger factory for the application-qualified ImageLoadPerformanceCollector, which needs no
 * inputs: get() just delegates to ImageLoaderApplicationModule's companion.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope plus the ApplicationImageLoadRequest qualifier keep this collector apart from
 * the activity-qualified collector of the same type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ApplicationImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderApplicationModule_Companion_ProvideImageLoadPerformanceCollectorFactory implements Factory<ImageLoadPerformanceCollector> {
    @Override
    public ImageLoadPerformanceCollector get() {
        return provideImageLoadPerformanceCollector();
    }

    public static ImageLoadPerformanceCollector provideImageLoadPerformanceCollector() {
        return Preconditions.d(ImageLoaderApplicationModule.companion.provideImageLoadPerformanceCollector());
    }

    /**
     * Holder idiom: the JVM initializes this nested class on first access, so the one shared
     * factory instance is created only then.
     */
    private static final class InstanceHolder {
        private static final ImageLoaderApplicationModule_Companion_ProvideImageLoadPerformanceCollectorFactory INSTANCE = new ImageLoaderApplicationModule_Companion_ProvideImageLoadPerformanceCollectorFactory();
    }
}
