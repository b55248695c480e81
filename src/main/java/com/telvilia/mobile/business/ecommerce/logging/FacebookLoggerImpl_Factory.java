/*
 * Creates a FacebookLoggerImpl from an Android Context and a GoogleAdvertisingIdProvider, asking
 * both providers again each time get is called, so each call yields a new logger.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import android.content.Context;

import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Hilt ApplicationContext qualifier marks the Context dependency as the application context,
 * not an activity or other short-lived context.
 */
@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@DaggerGenerated
public final class FacebookLoggerImpl_Factory implements Factory<FacebookLoggerImpl> {
  private Provider<Context> contextProvider;

  private Provider<GoogleAdvertisingIdProvider> advertisingIdProvider;

  /**
   * Lets callers that already hold both values build the logger without going through providers.
   */
  public static FacebookLoggerImpl newInstance(Context context,
      GoogleAdvertisingIdProvider advertisingIdProvider) {
    return new FacebookLoggerImpl(context, advertisingIdProvider);
  }

  @Override
  public FacebookLoggerImpl get() {
    return newInstance(contextProvider.get(), advertisingIdProvider.get());
  }
}
