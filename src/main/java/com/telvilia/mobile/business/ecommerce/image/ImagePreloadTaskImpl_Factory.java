/*
 * Dagger factory that builds ImagePreloadTaskImpl instances. get() pulls the image loader from one
 * provider, wraps the other provider as a Lazy, and passes both to newInstance, which only calls
 * the constructor.
 */
package com.telvilia.mobile.business.ecommerce.image;

import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImagePreloadTaskImpl_Factory implements Factory<ImagePreloadTaskImpl> {
    private Provider lazyProvider;

    private Provider loaderProvider;

    public static ImagePreloadTaskImpl newInstance(final ImagePreLoader imagePreLoader, final Lazy lazy) {
        return new ImagePreloadTaskImpl(imagePreLoader, lazy);
    }

    @Override
    public ImagePreloadTaskImpl get() {
        // DoubleCheck.lazy defers the wrapped dependency until its first get() and then reuses
        // that one value, while the loader is fetched at once on every call.
        return newInstance((ImagePreLoader)this.loaderProvider.get(), DoubleCheck.lazy(this.lazyProvider));
    }
}
