/*
 * Supplies MlpGoldBoxTrafficInterceptorImpl instances to Dagger from a single scheme-handler
 * provider. get() reads the provider once and passes the value to newInstance, which calls the
 * constructor. newInstance can also be called directly when a scheme handler is already at hand.
 */
package com.telvilia.mobile.domain.mlp.landing.interceptor;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpGoldBoxTrafficInterceptorImpl_Factory implements Factory<MlpGoldBoxTrafficInterceptorImpl> {
  private final Provider<SchemeHandler> schemeHandlerProvider;

  public MlpGoldBoxTrafficInterceptorImpl_Factory(Provider<SchemeHandler> schemeHandlerProvider) {
    this.schemeHandlerProvider = schemeHandlerProvider;
  }

  @Override
  public MlpGoldBoxTrafficInterceptorImpl get() {
    // Builds a new interceptor on every call, and nothing is cached.
    return newInstance(schemeHandlerProvider.get());
  }

  public static MlpGoldBoxTrafficInterceptorImpl newInstance(SchemeHandler schemeHandler) {
    return new MlpGoldBoxTrafficInterceptorImpl(schemeHandler);
  }
}
