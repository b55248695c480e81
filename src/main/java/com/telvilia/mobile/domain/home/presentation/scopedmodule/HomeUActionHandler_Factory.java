/*
 * Builds HomeUActionHandler instances from three runtime arguments plus eight injected
 * dependencies. Seven of the injected dependencies are assisted factories for individual action
 * handlers, covering add to cart, filter request, next-page load, visible-count update, video
 * feedback popup, video log and filter list. The eighth is the RDS extension service provider.
 * get() resolves every provider on each call and forwards everything to newInstance, which fixes
 * the constructor argument order. This class does not implement Factory because it needs caller
 * arguments, so it is reached through HomeUActionHandler_AssistedFactory_Impl.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiAddToCartUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.display.UpdateNumVisibleItemUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.livestream.SendVideoLogUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.livestream.ShowVideoFeedbackPopupUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.loadnextpage.LoadNextPageUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.FilterListUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.SendFilterRequestUActionHandler;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeUActionHandler_Factory {
  /**
   * Each provider field is resolved once per get() call, not at construction, so a handler
   * receives whatever the binding yields at that moment.
   */
  private final Provider<SduiAddToCartUActionHandler.AssistedFactory> addToCartFactoryProvider;

  private final Provider<SendFilterRequestUActionHandler.AssistedFactory> sendFilterRequestFactoryProvider;

  private final Provider<LoadNextPageUActionHandler.AssistedFactory> loadNextPageFactoryProvider;

  private final Provider<UpdateNumVisibleItemUActionHandler.AssistedFactory> updateNumVisibleItemFactoryProvider;

  private final Provider<ShowVideoFeedbackPopupUActionHandler.AssistedFactory> showVideoFeedbackPopupFactoryProvider;

  private final Provider<SendVideoLogUActionHandler.AssistedFactory> sendVideoLogFactoryProvider;

  private final Provider<FilterListUActionHandler.AssistedFactory> filterListFactoryProvider;

  /**
   * The only dependency here that is not a handler factory; the same type is also injected into
   * HomeUWidgetDependencyFactoryProxy_Factory.
   */
  private final Provider<RdsExtensionServiceProvider> rdsExtensionServiceProvider;

  /**
   * Providers are only stored here; none is invoked until get().
   */
  public HomeUActionHandler_Factory(
      Provider<SduiAddToCartUActionHandler.AssistedFactory> addToCartFactoryProvider,
      Provider<SendFilterRequestUActionHandler.AssistedFactory> sendFilterRequestFactoryProvider,
      Provider<LoadNextPageUActionHandler.AssistedFactory> loadNextPageFactoryProvider,
      Provider<UpdateNumVisibleItemUActionHandler.AssistedFactory> updateNumVisibleItemFactoryProvider,
      Provider<ShowVideoFeedbackPopupUActionHandler.AssistedFactory> showVideoFeedbackPopupFactoryProvider,
      Provider<SendVideoLogUActionHandler.AssistedFactory> sendVideoLogFactoryProvider,
      Provider<FilterListUActionHandler.AssistedFactory> filterListFactoryProvider,
      Provider<RdsExtensionServiceProvider> rdsExtensionServiceProvider) {
    this.addToCartFactoryProvider = addToCartFactoryProvider;
    this.sendFilterRequestFactoryProvider = sendFilterRequestFactoryProvider;
    this.loadNextPageFactoryProvider = loadNextPageFactoryProvider;
    this.updateNumVisibleItemFactoryProvider = updateNumVisibleItemFactoryProvider;
    this.showVideoFeedbackPopupFactoryProvider = showVideoFeedbackPopupFactoryProvider;
    this.sendVideoLogFactoryProvider = sendVideoLogFactoryProvider;
    this.filterListFactoryProvider = filterListFactoryProvider;
    this.rdsExtensionServiceProvider = rdsExtensionServiceProvider;
  }

  /**
   * Runtime arguments come first, followed by the eight resolved dependencies in field order. Each
   * call creates a new HomeUActionHandler and caches nothing.
   */
  public HomeUActionHandler get(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider scopeProvider, HasScopedModuleContainer hasScopedModuleContainer) {
    return newInstance(actionDataProvider, scopeProvider, hasScopedModuleContainer, addToCartFactoryProvider.get(), sendFilterRequestFactoryProvider.get(), loadNextPageFactoryProvider.get(), updateNumVisibleItemFactoryProvider.get(), showVideoFeedbackPopupFactoryProvider.get(), sendVideoLogFactoryProvider.get(), filterListFactoryProvider.get(), rdsExtensionServiceProvider.get());
  }

  /**
   * Static, so a handler can be built from explicit instances without any providers. Its parameter
   * order mirrors the HomeUActionHandler constructor one to one.
   */
  public static HomeUActionHandler newInstance(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider scopeProvider, HasScopedModuleContainer hasScopedModuleContainer,
      SduiAddToCartUActionHandler.AssistedFactory addToCartFactory,
      SendFilterRequestUActionHandler.AssistedFactory sendFilterRequestFactory,
      LoadNextPageUActionHandler.AssistedFactory loadNextPageFactory,
      UpdateNumVisibleItemUActionHandler.AssistedFactory updateNumVisibleItemFactory,
      ShowVideoFeedbackPopupUActionHandler.AssistedFactory showVideoFeedbackPopupFactory,
      SendVideoLogUActionHandler.AssistedFactory sendVideoLogFactory,
      FilterListUActionHandler.AssistedFactory filterListFactory,
      RdsExtensionServiceProvider rdsExtensionServiceProvider) {
    return new HomeUActionHandler(actionDataProvider, scopeProvider, hasScopedModuleContainer, addToCartFactory, sendFilterRequestFactory, loadNextPageFactory, updateNumVisibleItemFactory, showVideoFeedbackPopupFactory, sendVideoLogFactory, filterListFactory, rdsExtensionServiceProvider);
  }
}
