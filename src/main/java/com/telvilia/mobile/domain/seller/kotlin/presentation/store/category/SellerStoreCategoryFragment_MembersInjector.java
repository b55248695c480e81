/*
 * Fills the fragment's cart count observer and tab menu helper from two Dagger providers. Each
 * injectMembers call takes one instance from each provider and assigns it through its own static
 * setter, cart observer first.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.category;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SellerStoreCategoryFragment_MembersInjector implements MembersInjector<SellerStoreCategoryFragment> {
  private Provider cartCountObserverProvider;

  private Provider tabMenuHelperProvider;

  @Override
  public void injectMembers(SellerStoreCategoryFragment instance) {
    // Raw providers return Object, so each value is cast; if this cast throws, the tab menu helper
    // below is never set.
    injectCartCountObserver(instance, (CartCountObserver) cartCountObserverProvider.get());
    injectTabMenuHelper(instance, (TabMenuHelper) tabMenuHelperProvider.get());
  }

  public static void injectCartCountObserver(SellerStoreCategoryFragment instance,
      CartCountObserver cartCountObserver) {
    // Direct field writes require both fragment fields to be visible within this package rather
    // than private.
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectTabMenuHelper(SellerStoreCategoryFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
