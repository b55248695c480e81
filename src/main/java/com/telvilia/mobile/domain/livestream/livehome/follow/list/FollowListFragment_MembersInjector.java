/*
 * Fills a FollowListFragment's network field: injectMembers takes one value from the provider and
 * hands it to the static setter, which assigns the package-visible field.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FollowListFragment_MembersInjector implements MembersInjector<FollowListFragment> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(FollowListFragment instance) {
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  /**
   * Assigns with no null check, so a null value from the provider is stored unchanged.
   */
  public static void injectCoupangNetwork(FollowListFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
