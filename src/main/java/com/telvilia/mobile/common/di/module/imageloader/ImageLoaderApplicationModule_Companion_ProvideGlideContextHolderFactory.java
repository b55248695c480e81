/*
 * Dagger factory for the application-qualified GlideContextHolder: get() takes a Context from its
 * provider and hands it to ImageLoaderApplicationModule's companion, following the activity
 * factory but bound to the singleton component.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import android.content.Context;

import com.telvilia.mobile.image.loader.GlideContextHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.telvilia.mobile.common.di.module.imageloader.ApplicationImageLoadRequest", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ImageLoaderApplicationModule_Companion_ProvideGlideContextHolderFactory implements Factory<GlideContextHolder> {
    private Provider<Context> contextProvider;

    @Override
    public GlideContextHolder get() {
        return provideGlideContextHolder(this.contextProvider.get());
    }

    public static GlideContextHolder provideGlideContextHolder(Context context) {
        return Preconditions.d(ImageLoaderApplicationModule.companion.provideGlideContextHolder(context));
    }
}
