/*
 * Fills the two injectable fields of an already constructed ProductDetailActivityViewModel.
 * injectMembers pulls one value from each provider and hands it to a static setter, which writes
 * the view model's field directly.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.sdp.util.RecentViewedProductsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProductDetailActivityViewModel_MembersInjector implements MembersInjector<ProductDetailActivityViewModel> {
  private Provider<SdpLandingApiPrefetchAgent> sdpDeepLinkHandlerProvider;

  private Provider<RecentViewedProductsLogger> sdpDeepLinkRouterProvider;

  @Override
  public void injectMembers(ProductDetailActivityViewModel instance) {
    // The prefetch agent is set before the logger, and each provider's get() runs once per
    // injectMembers call.
    injectPrefetchAgent(instance, sdpDeepLinkHandlerProvider.get());
    injectLogger(instance, sdpDeepLinkRouterProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument is stored as it is.
   */
  public static void injectPrefetchAgent(ProductDetailActivityViewModel instance,
      SdpLandingApiPrefetchAgent prefetchAgent) {
    instance.prefetchAgent = prefetchAgent;
  }

  public static void injectLogger(ProductDetailActivityViewModel instance,
      RecentViewedProductsLogger logger) {
    instance.logger = logger;
  }
}
