/*
 * Fills a creator result fragment's network field. injectMembers takes one value from the
 * provider, casts it and passes it to the static setter.
 */
package com.telvilia.mobile.domain.livestream.search.result;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveCreatorResultFragment_MembersInjector implements MembersInjector<LiveCreatorResultFragment> {
  private Provider  coupangNetworkProvider;

  /**
   * Static, so the field can be set directly without an injector instance. It writes straight to
   * the fragment's field.
   */
  public static void injectCoupangNetwork(LiveCreatorResultFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  @Override
  public void injectMembers(LiveCreatorResultFragment instance) {
    injectCoupangNetwork(instance, (CoupangNetwork) coupangNetworkProvider.get());
  }
}
