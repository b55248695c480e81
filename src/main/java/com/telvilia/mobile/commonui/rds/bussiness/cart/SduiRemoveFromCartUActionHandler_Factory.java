/*
 * Builds SduiRemoveFromCartUActionHandler objects. get takes the two per-call arguments and adds a
 * RemoveFromCartUseCase and a CrashlyticsWrapper from its providers. The static newInstance does
 * the construction, so a caller that already holds all four values can call it directly.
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
public final class SduiRemoveFromCartUActionHandler_Factory {
  private Provider<RemoveFromCartUseCase> useCaseProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  public SduiRemoveFromCartUActionHandler get(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider scopeProvider) {
    // Both providers are asked again on every call, so whether handlers share the use case and
    // wrapper depends on how those providers are bound.
    return newInstance(actionDataProvider, scopeProvider, useCaseProvider.get(), wrapperProvider.get());
  }

  public static SduiRemoveFromCartUActionHandler newInstance(
      UWidgetActionDataProvider actionDataProvider, LifecycleScopeProvider scopeProvider,
      RemoveFromCartUseCase useCase, CrashlyticsWrapper wrapper) {
    return new SduiRemoveFromCartUActionHandler(actionDataProvider, scopeProvider, useCase, wrapper);
  }
}
