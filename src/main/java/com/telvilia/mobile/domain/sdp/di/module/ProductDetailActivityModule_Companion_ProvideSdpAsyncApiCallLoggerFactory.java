/*
 * Supplies an SdpAsyncApiCallLogger by reading a Context from its provider and passing it to
 * ProductDetailActivityModule.Companion.provideSdpAsyncApiCallLogger. get() and the public static
 * method follow one path, so a caller that already holds a context can call the static method
 * directly and skip the provider.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpAsyncApiCallLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records that the logger is activity-scoped and that its Context argument is the
 * activity context rather than the application context.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class ProductDetailActivityModule_Companion_ProvideSdpAsyncApiCallLoggerFactory implements Factory<SdpAsyncApiCallLogger> {
  private Provider<Context> contextProvider;

  @Override
  public SdpAsyncApiCallLogger get() {
    return provideSdpAsyncApiCallLogger(contextProvider.get());
  }

  public static SdpAsyncApiCallLogger provideSdpAsyncApiCallLogger(Context context) {
    return Preconditions.d(ProductDetailActivityModule.Companion.provideSdpAsyncApiCallLogger(context));
  }
}
