/*
 * Supplies the network client to a PDBundleSetHandleBarFragment. injectMembers takes one value
 * from the provider and passes it to the static setter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PDBundleSetHandleBarFragment_MembersInjector implements MembersInjector<PDBundleSetHandleBarFragment> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  public static void injectCoupangNetwork(PDBundleSetHandleBarFragment instance,
      CoupangNetwork coupangNetwork) {
    // The target field is named network rather than after the setter. This assignment is the only
    // link between the two names.
    instance.network = coupangNetwork;
  }

  @Override
  public void injectMembers(PDBundleSetHandleBarFragment instance) {
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }
}
