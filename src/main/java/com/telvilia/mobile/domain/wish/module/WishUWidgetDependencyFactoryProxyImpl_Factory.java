/*
 * Builds WishUWidgetDependencyFactoryProxyImpl from five values supplied by the caller plus four
 * injected ones. get resolves the four providers, casts the results and appends them after the
 * caller's arguments. It then calls newInstance, which invokes the constructor with all nine. One
 * injected value is WishUActionHandler.AssistedFactory, so the proxy receives a way to make action
 * handlers rather than a handler itself. The remove and filter handlers passed in here are of the
 * same types that factory's create method accepts.
 */
package com.telvilia.mobile.domain.wish.module;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy;
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler;
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler;
import com.telvilia.mobile.domain.wish.common.module.WishUActionHandler;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WishUWidgetDependencyFactoryProxyImpl_Factory {
  /**
   * Yields the assisted factory for action handlers, cast in get to
   * WishUActionHandler.AssistedFactory.
   */
  private Provider wishUActionHandlerFactoryProvider;

  /**
   * Supplies the ElapsedRealtimeChronometer that is passed to the proxy.
   */
  private Provider elapsedRealtimeChronometerProvider;

  /**
   * Supplies the UpdateItemCartStateUseCase that is passed to the proxy.
   */
  private Provider updateItemCartStateUseCaseProvider;

  /**
   * Raw provider cast to RdsExtensionServiceProvider in get.
   */
  private Provider rdsExtensionServiceProvider;

  public WishUWidgetDependencyFactoryProxyImpl get(
      LifecycleScopeProvider lifecycleScopeProvider,
      HasScopedModuleContainer scopedModuleContainer, WidgetImpressionStrategy impressionStrategy,
      WishRemoveActionHandler wishRemoveActionHandler,
      WishFilterActionHandler wishFilterActionHandler) {
    // All four providers are read on each call, so each proxy is new and receives the dependencies
    // resolved at that moment.
    return newInstance(lifecycleScopeProvider, scopedModuleContainer, impressionStrategy, wishRemoveActionHandler, wishFilterActionHandler, (WishUActionHandler.AssistedFactory) wishUActionHandlerFactoryProvider.get(), (ElapsedRealtimeChronometer) elapsedRealtimeChronometerProvider.get(), (UpdateItemCartStateUseCase) updateItemCartStateUseCaseProvider.get(), (RdsExtensionServiceProvider) rdsExtensionServiceProvider.get());
  }

  public static WishUWidgetDependencyFactoryProxyImpl newInstance(
      LifecycleScopeProvider lifecycleScopeProvider,
      HasScopedModuleContainer scopedModuleContainer, WidgetImpressionStrategy impressionStrategy,
      WishRemoveActionHandler wishRemoveActionHandler,
      WishFilterActionHandler wishFilterActionHandler,
      WishUActionHandler.AssistedFactory wishUActionHandlerFactory,
      ElapsedRealtimeChronometer elapsedRealtimeChronometer,
      UpdateItemCartStateUseCase updateItemCartStateUseCase,
      RdsExtensionServiceProvider rdsExtensionServiceProvider) {
    // Nine arguments: the five caller values first, then the four injected ones, matching the
    // constructor's parameter order.
    return new WishUWidgetDependencyFactoryProxyImpl(lifecycleScopeProvider, scopedModuleContainer, impressionStrategy, wishRemoveActionHandler, wishFilterActionHandler, wishUActionHandlerFactory, elapsedRealtimeChronometer, updateItemCartStateUseCase, rdsExtensionServiceProvider);
  }
}
