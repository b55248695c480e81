/*
 * Dagger members injector that sets the edit dialog's network field from a provider.
 */
package com.telvilia.mobile.domain.livestream.nickname;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NicknameEditDialog_MembersInjector implements MembersInjector<NicknameEditDialog> {
  private Provider coupangNetworkProvider;

  @Override
  public void injectMembers(NicknameEditDialog instance) {
    // Gets the network object from the provider on each injection and passes it to the static
    // setter.
    injectCoupangNetwork(instance, (CoupangNetwork) coupangNetworkProvider.get());
  }

  public static void injectCoupangNetwork(NicknameEditDialog instance,
      CoupangNetwork coupangNetwork) {
    // Assigns the field directly, so the field must stay non-private and visible within this
    // package.
    instance.coupangNetwork = coupangNetwork;
  }
}
