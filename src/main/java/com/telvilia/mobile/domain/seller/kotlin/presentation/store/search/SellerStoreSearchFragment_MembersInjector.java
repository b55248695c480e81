/*
 * Dagger members injector for SellerStoreSearchFragment: injectMembers reads each provider once
 * and assigns the results to the fragment's cartCountObserver and tabMenuHelper fields.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.search;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SellerStoreSearchFragment_MembersInjector implements MembersInjector<SellerStoreSearchFragment> {
  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(SellerStoreSearchFragment instance) {
    // The cart observer is assigned first, then the tab menu helper; each get() supplies the value
    // used for this injection only.
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  public static void injectCartCountObserver(SellerStoreSearchFragment instance,
      CartCountObserver cartCountObserver) {
    // Static so the field can be set without an injector instance; plain assignment, so a null
    // argument leaves the field null.
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectTabMenuHelper(SellerStoreSearchFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
