/*
 * Builds LoadNextPageUActionHandler objects. get takes the two per-call arguments and adds a
 * SchedulerProvider, a LoadNextUWidgetPageUseCase and a CrashlyticsWrapper, each from its own
 * provider. The static newInstance does the construction and keeps the constructor's argument
 * order.
 */
package com.telvilia.mobile.commonui.rds.bussiness.loadnextpage;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadNextPageUActionHandler_Factory {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<LoadNextUWidgetPageUseCase> useCaseProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  public LoadNextPageUActionHandler get(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider scopeProvider) {
    // All three providers are asked again on every call. If the use case comes from the
    // ActivityScoped binding in LoadNextPageActivityBindingModule, handlers created in the same
    // activity share one LoadNextUWidgetPageUseCaseImpl.
    return newInstance(actionDataProvider, scopeProvider, schedulerProvider.get(), useCaseProvider.get(), wrapperProvider.get());
  }

  public static LoadNextPageUActionHandler newInstance(
      UWidgetActionDataProvider actionDataProvider, LifecycleScopeProvider scopeProvider,
      SchedulerProvider schedulerProvider, LoadNextUWidgetPageUseCase useCase,
      CrashlyticsWrapper wrapper) {
    return new LoadNextPageUActionHandler(actionDataProvider, scopeProvider, schedulerProvider, useCase, wrapper);
  }
}
