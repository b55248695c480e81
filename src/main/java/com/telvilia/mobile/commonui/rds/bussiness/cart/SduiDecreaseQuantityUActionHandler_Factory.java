/*
 * Builds SduiDecreaseQuantityUActionHandler objects. get takes the two per-call arguments and adds
 * a DecreaseQuantityUseCase and a CrashlyticsWrapper from its providers. The static newInstance
 * does the construction, so a caller that already holds all four values can call it directly.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SduiDecreaseQuantityUActionHandler_Factory {
  private Provider<DecreaseQuantityUseCase> useCaseProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  public SduiDecreaseQuantityUActionHandler get(
      UWidgetActionDataProvider actionDataProvider, LifecycleScopeProvider scopeProvider) {
    // Both providers are asked again on every call, so whether handlers share the use case and
    // wrapper depends on how those providers are bound.
    return newInstance(actionDataProvider, scopeProvider, useCaseProvider.get(), wrapperProvider.get());
  }

  public static SduiDecreaseQuantityUActionHandler newInstance(
      UWidgetActionDataProvider actionDataProvider, LifecycleScopeProvider scopeProvider,
      DecreaseQuantityUseCase useCase, CrashlyticsWrapper wrapper) {
    return new SduiDecreaseQuantityUActionHandler(actionDataProvider, scopeProvider, useCase, wrapper);
  }
}
