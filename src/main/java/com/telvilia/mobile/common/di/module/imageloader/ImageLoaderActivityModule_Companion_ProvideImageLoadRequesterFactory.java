/*
 * Dagger factory for the activity-qualified ImageLoadRequester: get() obtains a LoaderModule from
 * its provider and passes it to ImageLoaderActivityModule's companion, so the requester is built
 * on top of that loader module.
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

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ActivityImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderActivityModule_Companion_ProvideImageLoadRequesterFactory implements Factory<ImageLoadRequester> {
    private Provider<LoaderModule> moduleProvider;

    @Override
    public ImageLoadRequester get() {
        // The LoaderModule is fetched on every call and nothing is stored here, so each get() goes
        // through the companion again.
        return provideImageLoadRequester(this.moduleProvider.get());
    }

    public static ImageLoadRequester provideImageLoadRequester(LoaderModule module) {
        return Preconditions.d(ImageLoaderActivityModule.companion.provideImageLoadRequester(module));
    }
}
