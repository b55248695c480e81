/*
 * Fills the hybrid activity's injected fields from three providers: the tab-menu helper, the
 * cart-count observer and the ViewModel assisted factory. Each static inject method writes one
 * field directly, so injectMembers is just these writes in a fixed order.
 */
package com.telvilia.mobile.domain.plp.hybrid;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.hybrid.viewmodel.ProductListHybridActivityViewModelAssistedFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProductListHybridActivity_MembersInjector implements MembersInjector<ProductListHybridActivity> {
  private Provider<ProductListHybridActivityViewModelAssistedFactory> viewModelAssistedFactoryProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(ProductListHybridActivity instance) {
    // Each provider's get() is called once per injection, so the activity receives whatever
    // instance that binding supplies at this moment.
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  public static void injectViewModelAssistedFactory(ProductListHybridActivity instance,
      ProductListHybridActivityViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  public static void injectCartCountObserver(ProductListHybridActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectTabMenuHelper(ProductListHybridActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
