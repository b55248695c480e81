/*
 * Implements SdpUActionHandler.AssistedFactory by passing the caller's data provider and lifecycle
 * scope to the SdpUActionHandler_Factory given at construction.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SdpUActionHandler_AssistedFactory_Impl implements SdpUActionHandler.AssistedFactory {
  private SdpUActionHandler_Factory factory;

  SdpUActionHandler_AssistedFactory_Impl(SdpUActionHandler_Factory factory) {
    this.factory = factory;
  }

  @Override
  public SdpUActionHandler create(UWidgetActionDataProvider dataProvider,
      LifecycleScopeProvider lifecycleScopeProvider) {
    return factory.get(dataProvider, lifecycleScopeProvider);
  }
}
