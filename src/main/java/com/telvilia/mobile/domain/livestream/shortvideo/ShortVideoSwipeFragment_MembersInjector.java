/*
 * Dagger members injector for ShortVideoSwipeFragment; its single injected field is the network
 * dependency, which it sets through a static setter.
 */
package com.telvilia.mobile.domain.livestream.shortvideo;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShortVideoSwipeFragment_MembersInjector implements MembersInjector<ShortVideoSwipeFragment> {
   private Provider<CoupangNetwork> coupangNetworkProvider;

   public static void injectCoupangNetwork(ShortVideoSwipeFragment fragment, CoupangNetwork coupangNetwork) {
      fragment.coupangNetwork = coupangNetwork;
   }

   @Override
   public void injectMembers(ShortVideoSwipeFragment fragment) {
      // Takes one value from the provider on each call and writes it to the fragment, overwriting
      // any earlier value.
      injectCoupangNetwork(fragment, (CoupangNetwork)this.coupangNetworkProvider.get());
   }
}
