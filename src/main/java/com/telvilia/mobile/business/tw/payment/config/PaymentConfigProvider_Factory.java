/*
 * Dagger factory for PaymentConfigProvider. It stores providers for a Context, a SchemeHandler and
 * a HostUrlsProvider. Each get() call draws one value from each provider, in that order, and
 * passes them to newInstance(), which invokes the constructor. The QualifierMetadata entry records
 * that the Context binding carries the Hilt application-context qualifier, so the context supplied
 * is the application context.
 */
package com.telvilia.mobile.business.tw.payment.config;

import android.content.Context;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentConfigProvider_Factory implements Factory<PaymentConfigProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<HostUrlsProvider> hostUrlsProviderProvider;

  public PaymentConfigProvider_Factory(Provider<Context> contextProvider,
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<HostUrlsProvider> hostUrlsProviderProvider) {
    this.contextProvider = contextProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.hostUrlsProviderProvider = hostUrlsProviderProvider;
  }

  @Override
  public PaymentConfigProvider get() {
    return newInstance(contextProvider.get(), schemeHandlerProvider.get(), hostUrlsProviderProvider.get());
  }

  public static PaymentConfigProvider newInstance(Context context, SchemeHandler schemeHandler,
      HostUrlsProvider hostUrlsProvider) {
    return new PaymentConfigProvider(context, schemeHandler, hostUrlsProvider);
  }
}
