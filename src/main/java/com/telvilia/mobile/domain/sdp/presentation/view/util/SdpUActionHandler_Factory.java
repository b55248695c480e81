/*
 * Builds SdpUActionHandler instances by joining caller-supplied arguments with an add-to-cart
 * factory taken from a Provider. get reads the provider once per call and then delegates to
 * newInstance, which calls the constructor directly and can be used without the provider.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiAddToCartUActionHandler;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpUActionHandler_Factory {
  private Provider<SduiAddToCartUActionHandler.AssistedFactory> addToCartFactoryProvider;

  public SdpUActionHandler_Factory(
      Provider<SduiAddToCartUActionHandler.AssistedFactory> addToCartFactoryProvider) {
    this.addToCartFactoryProvider = addToCartFactoryProvider;
  }

  public SdpUActionHandler get(UWidgetActionDataProvider dataProvider,
      LifecycleScopeProvider lifecycleScopeProvider) {
    // The add-to-cart factory is fetched again on every get call, not cached in this class.
    return newInstance(dataProvider, lifecycleScopeProvider, addToCartFactoryProvider.get());
  }

  public static SdpUActionHandler newInstance(UWidgetActionDataProvider dataProvider,
      LifecycleScopeProvider lifecycleScopeProvider,
      SduiAddToCartUActionHandler.AssistedFactory addToCartFactory) {
    return new SdpUActionHandler(dataProvider, lifecycleScopeProvider, addToCartFactory);
  }
}
