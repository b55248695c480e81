/*
 * Dagger factory for the application-qualified ImageLoadRequester: get() obtains a LoaderModule
 * from its provider and passes it to ImageLoaderApplicationModule's companion, which builds the
 * requester on top of that module.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.loader.LoaderModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ApplicationImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderApplicationModule_Companion_ProvideImageLoadRequesterFactory implements Factory<ImageLoadRequester> {
    private Provider<LoaderModule> moduleProvider;

    @Override
    public ImageLoadRequester get() {
        // Nothing is stored here; each get() fetches the LoaderModule again and goes back through
        // the companion.
        return provideImageLoadRequester(this.moduleProvider.get());
    }

    public static ImageLoadRequester provideImageLoadRequester(LoaderModule module) {
        return Preconditions.d(ImageLoaderApplicationModule.companion.provideImageLoadRequester(module));
    }
}
