/*
 * Dagger members injector for SellerStoreHomeFragment: injectMembers takes one value from each
 * provider and writes it into the fragment's cartCountObserver and tabMenuHelper fields.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.home;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SellerStoreHomeFragment_MembersInjector implements MembersInjector<SellerStoreHomeFragment> {
  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(SellerStoreHomeFragment instance) {
    // The cart observer is set before the tab menu helper; each provider get() call supplies the
    // value for this one injection.
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  public static void injectCartCountObserver(SellerStoreHomeFragment instance,
      CartCountObserver cartCountObserver) {
    // Static, so a caller can set the field without an injector instance; it is a plain
    // assignment, so a null argument is stored as null.
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectTabMenuHelper(SellerStoreHomeFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
