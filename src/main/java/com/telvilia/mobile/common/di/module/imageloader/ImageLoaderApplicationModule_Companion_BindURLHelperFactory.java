/*
 * Dagger factory for the application-wide URLHelper that takes no inputs and delegates to
 * ImageLoaderApplicationModule's companion; the LoaderModule factory consumes URLHelper through a
 * provider.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import com.telvilia.mobile.image.util.URLHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope metadata and an empty qualifier list mean one URLHelper per singleton component
 * serves every unqualified URLHelper request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderApplicationModule_Companion_BindURLHelperFactory implements Factory<URLHelper> {
    @Override
    public URLHelper get() {
        return provideURLHelper();
    }

    public static URLHelper provideURLHelper() {
        return Preconditions.d(ImageLoaderApplicationModule.companion.provideURLHelper());
    }

    private static final class InstanceHolder {
        private static final ImageLoaderApplicationModule_Companion_BindURLHelperFactory INSTANCE = new ImageLoaderApplicationModule_Companion_BindURLHelperFactory();
    }
}
