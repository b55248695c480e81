/*
 * Sets the recommend fragment's network field from a Dagger provider. injectMembers takes one
 * value from the provider and assigns it with the static setter, which callers can also use
 * directly.
 */
package com.telvilia.mobile.domain.livestream.search.recommend;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LiveSearchRecommendFragment_MembersInjector implements MembersInjector<LiveSearchRecommendFragment> {
   private Provider coupangNetworkProvider;

   public static void setCoupangNetwork(LiveSearchRecommendFragment instance, CoupangNetwork coupangNetwork) {
      instance.coupangNetwork = coupangNetwork;
   }

   @Override
   public void injectMembers(LiveSearchRecommendFragment instance) {
      setCoupangNetwork(instance, (CoupangNetwork)this.coupangNetworkProvider.get());
   }
}
