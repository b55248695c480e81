/*
 * Dagger Factory for PromotionSchemeHandler, which takes no constructor arguments. get() creates
 * the handler with the no-arg constructor, then assigns its interceptor provider through the
 * members injector, so the field is filled before the handler is returned.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionSchemeHandler_Factory implements Factory<PromotionSchemeHandler> {
  private Provider trafficInterceptorProvider;

  @Override
  public PromotionSchemeHandler get() {
    PromotionSchemeHandler instance = newInstance();
    PromotionSchemeHandler_MembersInjector.injectTrafficInterceptorProvider(instance, trafficInterceptorProvider);
    return instance;
  }

  public static PromotionSchemeHandler newInstance() {
    return new PromotionSchemeHandler();
  }
}
