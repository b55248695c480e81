/*
 * Dagger-generated factory that builds ImagePreLoaderImpl from three providers: a context, a
 * lazily resolved dependency and an ImagePreloaderManager. The qualifier metadata names the
 * application-context and application-image-load-request qualifiers that apply to the injected
 * values.
 */
package com.telvilia.mobile.business.ecommerce.view;

import android.content.Context;

import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.telvilia.mobile.common.di.module.imageloader.ApplicationImageLoadRequest"})
@ScopeMetadata
@DaggerGenerated
public final class ImagePreLoaderImpl_Factory implements Factory<ImagePreLoaderImpl> {
  private Provider contextProvider;

  private Provider lazyProvider;

  private Provider preloaderManagerProvider;

  // Builds the instance directly from already resolved values, and get() funnels through it.
  public static ImagePreLoaderImpl newInstance(Context context, Lazy lazy, ImagePreloaderManager imagePreloaderManager) {
    return new ImagePreLoaderImpl(context, lazy, imagePreloaderManager);
  }

  @Override
  public ImagePreLoaderImpl get() {
    // DoubleCheck.lazy wraps lazyProvider so that dependency is resolved on first use and then
    // reused. The context and the manager are fetched from their providers on every get() call.
    return newInstance((Context)this.contextProvider.get(), DoubleCheck.lazy(this.lazyProvider), (ImagePreloaderManager)this.preloaderManagerProvider.get());
  }
}
