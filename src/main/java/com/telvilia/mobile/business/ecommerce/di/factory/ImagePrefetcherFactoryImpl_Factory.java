/*
 * Dagger factory that builds a fresh ImagePrefetcherFactoryImpl on each get from six providers.
 * Four providers are resolved directly, and the two untyped ones go through DoubleCheck.b to fill
 * the two Lazy parameters.
 */
package com.telvilia.mobile.business.ecommerce.di.factory;

import android.content.Context;

import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier recorded here belongs to the Context dependency.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class ImagePrefetcherFactoryImpl_Factory implements Factory<ImagePrefetcherFactoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<ImagePreLoader> imagePreLoaderProvider;

  private Provider lazyProvider;

  private Provider secondLazyProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  @Override
  public ImagePrefetcherFactoryImpl get() {
    // Arguments follow newInstance's parameter order; every call queries each provider again, so
    // whether instances are shared depends on those providers.
    return newInstance(contextProvider.get(), deviceInfoProvider.get(), imagePreLoaderProvider.get(), DoubleCheck.b(lazyProvider), DoubleCheck.b(secondLazyProvider), schedulerProvider.get());
  }

  // Callers already holding the dependencies can build the object here without any providers.
  public static ImagePrefetcherFactoryImpl newInstance(Context context,
      DeviceInfoProvider deviceInfoProvider, ImagePreLoader imagePreLoader,
      Lazy lazy,
      Lazy secondLazy,
      SchedulerProvider schedulerProvider) {
    return new ImagePrefetcherFactoryImpl(context, deviceInfoProvider, imagePreLoader, lazy, secondLazy, schedulerProvider);
  }
}
