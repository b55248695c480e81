/*
 * Builds WishUActionHandlerImpl from two kinds of input: five values the caller gives at creation
 * time and three dependencies the factory reads from its own providers. get fetches the
 * add-to-cart assisted factory, the send-filter-request assisted factory and the extension service
 * provider. It casts them and appends them after the caller's five arguments before calling the
 * static newInstance. newInstance is a plain constructor call taking all eight in that order. The
 * assisted factory implementation reaches this class through get.
 */
package com.telvilia.mobile.domain.wish.module;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiAddToCartUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.SendFilterRequestUActionHandler;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler;
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WishUActionHandlerImpl_Factory {
  /**
   * Yields a SduiAddToCartUActionHandler.AssistedFactory, which is passed to the constructor as a
   * factory object, not as a built handler.
   */
  private Provider addToCartFactoryProvider;

  private Provider sendFilterRequestFactoryProvider;

  /**
   * Raw provider whose result is cast to RdsExtensionServiceProvider in get.
   */
  private Provider rdsExtensionServiceProvider;

  public WishUActionHandlerImpl get(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider lifecycleScopeProvider,
      HasScopedModuleContainer scopedModuleContainer,
      WishRemoveActionHandler wishRemoveActionHandler,
      WishFilterActionHandler wishFilterActionHandler) {
    // Providers are resolved on each call, after the caller's arguments are fixed, so every
    // handler receives whatever the providers return at that moment.
    return newInstance(actionDataProvider, lifecycleScopeProvider, scopedModuleContainer, wishRemoveActionHandler, wishFilterActionHandler, (SduiAddToCartUActionHandler.AssistedFactory) addToCartFactoryProvider.get(), (SendFilterRequestUActionHandler.AssistedFactory) sendFilterRequestFactoryProvider.get(), (RdsExtensionServiceProvider) rdsExtensionServiceProvider.get());
  }

  public static WishUActionHandlerImpl newInstance(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider lifecycleScopeProvider,
      HasScopedModuleContainer scopedModuleContainer,
      WishRemoveActionHandler wishRemoveActionHandler,
      WishFilterActionHandler wishFilterActionHandler,
      SduiAddToCartUActionHandler.AssistedFactory addToCartFactory,
      SendFilterRequestUActionHandler.AssistedFactory sendFilterRequestFactory,
      RdsExtensionServiceProvider rdsExtensionServiceProvider) {
    // Caller arguments come first and injected ones last; get must keep to this order.
    return new WishUActionHandlerImpl(actionDataProvider, lifecycleScopeProvider, scopedModuleContainer, wishRemoveActionHandler, wishFilterActionHandler, addToCartFactory, sendFilterRequestFactory, rdsExtensionServiceProvider);
  }
}
