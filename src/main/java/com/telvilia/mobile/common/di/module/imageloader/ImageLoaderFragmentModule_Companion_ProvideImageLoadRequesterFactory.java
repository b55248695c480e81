/*
 * Supplies the fragment-scoped ImageLoadRequester: get() resolves a LoaderModule, and the static
 * method passes it to ImageLoaderFragmentModule.Companion, returning the result through
 * Preconditions.d.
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

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderFragmentModule_Companion_ProvideImageLoadRequesterFactory implements Factory<ImageLoadRequester> {
    private Provider<LoaderModule> loaderModuleProvider;

    @Override
    public ImageLoadRequester get() {
        // The requester depends only on the LoaderModule; whatever that module needs is resolved
        // through the LoaderModule provider when this line runs.
        return provideImageLoadRequester(loaderModuleProvider.get());
    }

    public static ImageLoadRequester provideImageLoadRequester(LoaderModule loaderModule) {
        return Preconditions.d(ImageLoaderFragmentModule.Companion.provideImageLoadRequester(loaderModule));
    }
}
