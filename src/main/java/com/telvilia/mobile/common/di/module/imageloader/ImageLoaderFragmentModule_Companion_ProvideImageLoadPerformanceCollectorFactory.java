/*
 * Supplies the fragment-scoped ImageLoadPerformanceCollector, which takes no dependencies: get()
 * and the static method both end in a call to ImageLoaderFragmentModule.Companion whose result is
 * returned through Preconditions.d.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderFragmentModule_Companion_ProvideImageLoadPerformanceCollectorFactory implements Factory<ImageLoadPerformanceCollector> {
    @Override
    public ImageLoadPerformanceCollector get() {
        // With no inputs to resolve, get() simply forwards to the static method.
        return provideImageLoadPerformanceCollector();
    }

    public static ImageLoadPerformanceCollector provideImageLoadPerformanceCollector() {
        return Preconditions.d(ImageLoaderFragmentModule.Companion.provideImageLoadPerformanceCollector());
    }

    // Holds the shared factory instance, created on first access.
    private static final class InstanceHolder {
        /**
         * The holder class is initialized only when INSTANCE is first read, so JVM class
         * initialization gives lazy, thread-safe creation of this single factory.
         */
        static final ImageLoaderFragmentModule_Companion_ProvideImageLoadPerformanceCollectorFactory INSTANCE = new ImageLoaderFragmentModule_Companion_ProvideImageLoadPerformanceCollectorFactory();
    }
}
