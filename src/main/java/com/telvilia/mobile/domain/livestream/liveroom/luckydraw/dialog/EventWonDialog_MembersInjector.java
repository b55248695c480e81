/*
 * Dagger members injector for EventWonDialog. injectMembers gets one network instance from the
 * provider, casts it, and passes it to the static setter, which assigns the dialog's
 * package-visible field.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EventWonDialog_MembersInjector implements MembersInjector<EventWonDialog> {
  private Provider coupangNetworkProvider;

  @Override
  public void injectMembers(EventWonDialog instance) {
    injectCoupangNetwork(instance, (CoupangNetwork) coupangNetworkProvider.get());
  }

  /**
   * Static, so the field can be set directly when the value is already at hand; repeated calls
   * overwrite it.
   */
  public static void injectCoupangNetwork(EventWonDialog instance, CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
