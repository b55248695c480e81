/*
 * Fills VodFragment's network and networkUtil fields after the fragment is constructed.
 * injectMembers takes one value from each provider at call time, network first, and passes it to a
 * static setter that assigns the field directly, so those fields must not be private.
 */
package com.telvilia.mobile.domain.livestream.vod;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VodFragment_MembersInjector implements MembersInjector<VodFragment> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public void injectMembers(VodFragment instance) {
    injectNetwork(instance, networkProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
  }

  public static void injectNetwork(VodFragment instance, CoupangNetwork network) {
    instance.network = network;
  }

  public static void injectNetworkUtil(VodFragment instance, NetworkUtilProvider networkUtil) {
    instance.networkUtil = networkUtil;
  }
}
