/*
 * Dagger MembersInjector that fills PromotionSchemeHandler's interceptor provider field by direct
 * assignment. The factory uses the same static method, so both paths set the field the same way
 * and overwrite any earlier value.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionSchemeHandler_MembersInjector implements MembersInjector<PromotionSchemeHandler> {
  private Provider trafficInterceptorProvider;

  @Override
  public void injectMembers(PromotionSchemeHandler instance) {
    injectTrafficInterceptorProvider(instance, trafficInterceptorProvider);
  }

  public static void injectTrafficInterceptorProvider(PromotionSchemeHandler instance,
      javax.inject.Provider trafficInterceptorProvider) {
    instance.trafficInterceptorProvider = trafficInterceptorProvider;
  }
}
