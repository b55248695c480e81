/*
 * Builds SendFilterRequestUActionHandler objects by joining two per-call arguments, a
 * UWidgetActionDataProvider and a LifecycleScopeProvider, with three injected dependencies drawn
 * from Provider fields. The assisted factory implementation calls get, and newInstance is the
 * plain constructor call.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendFilterRequestUActionHandler_Factory {
  /**
   * Each of the three Provider fields is read anew on every get call, so the scoping of the bound
   * types decides whether handlers share instances.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<SendFilterRequestUseCase> sendFilterRequestUseCaseProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public SendFilterRequestUActionHandler get(UWidgetActionDataProvider dataProvider,
      LifecycleScopeProvider<?> lifecycleScopeProvider) {
    return newInstance(dataProvider, lifecycleScopeProvider, schedulerProvider.get(), sendFilterRequestUseCaseProvider.get(), crashlyticsWrapperProvider.get());
  }

  public static SendFilterRequestUActionHandler newInstance(UWidgetActionDataProvider dataProvider,
      LifecycleScopeProvider<?> lifecycleScopeProvider, SchedulerProvider schedulerProvider,
      SendFilterRequestUseCase sendFilterRequestUseCase, CrashlyticsWrapper crashlyticsWrapper) {
    // Argument order must match the handler constructor: the two caller values first, then
    // scheduler, use case and crash wrapper.
    return new SendFilterRequestUActionHandler(dataProvider, lifecycleScopeProvider, schedulerProvider, sendFilterRequestUseCase, crashlyticsWrapper);
  }
}
