/*
 * Builds ImageCacheHandlerImpl for Dagger from an application Context, a coroutine dispatcher and
 * a wrapper. get resolves the three providers and forwards them to newInstance in constructor
 * order.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import android.content.Context;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.telvilia.mobile.common.di.qualifier.IODispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageCacheHandlerImpl_Factory implements Factory<ImageCacheHandlerImpl> {
  // The ApplicationContext qualifier in the metadata binds this provider to the application
  // context rather than an activity context.
  private Provider<Context> contextProvider;

  // Qualified by the listed IODispatcher qualifier.
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public ImageCacheHandlerImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), wrapperProvider.get());
  }

  public static ImageCacheHandlerImpl newInstance(Context context,
      CoroutineDispatcher dispatcher, CrashlyticsWrapper wrapper) {
    return new ImageCacheHandlerImpl(context, dispatcher, wrapper);
  }
}
