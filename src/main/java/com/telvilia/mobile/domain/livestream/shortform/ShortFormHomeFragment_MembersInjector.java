/*
 * Dagger members injector for ShortFormHomeFragment. injectMembers takes one instance from each
 * provider and assigns it through the two static setters, first the network dependency and then
 * the tab menu helper.
 */
package com.telvilia.mobile.domain.livestream.shortform;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShortFormHomeFragment_MembersInjector implements MembersInjector<ShortFormHomeFragment> {
   private Provider<CoupangNetwork> coupangNetworkProvider;
   private Provider<TabMenuHelper> tabMenuHelperProvider;

   /**
    * Writes the field directly, so the fragment field must be reachable from this package; a null
    * argument is stored as given.
    */
   public static void injectCoupangNetwork(ShortFormHomeFragment fragment, CoupangNetwork coupangNetwork) {
      fragment.coupangNetwork = coupangNetwork;
   }

   public static void injectTabMenuHelper(ShortFormHomeFragment fragment, TabMenuHelper tabMenuHelper) {
      fragment.tabMenuHelper = tabMenuHelper;
   }

   @Override
   public void injectMembers(ShortFormHomeFragment fragment) {
      // Each get() returns whatever the binding supplies, shared or new depending on its scope;
      // the network field is set before the tab menu helper.
      injectCoupangNetwork(fragment, (CoupangNetwork)this.coupangNetworkProvider.get());
      injectTabMenuHelper(fragment, (TabMenuHelper)this.tabMenuHelperProvider.get());
   }
}
