/*
 * Fills a LiveHomeMainFragment's network field: injectMembers reads one value from the provider
 * and passes it to the static setter, which assigns the field.
 */
package com.telvilia.mobile.domain.livestream.livehome.main;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveHomeMainFragment_MembersInjector implements MembersInjector<LiveHomeMainFragment> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(LiveHomeMainFragment instance) {
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  /**
   * Stores the value with no null check, so a null from the provider is kept unchanged.
   */
  public static void injectCoupangNetwork(LiveHomeMainFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
