/*
 * Sets the live fragment's device user and network fields, taking one value from each provider on
 * every injectMembers call.
 */
package com.telvilia.mobile.domain.livestream.mylive;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyLiveFragment_MembersInjector implements MembersInjector<MyLiveFragment> {
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(MyLiveFragment instance) {
    injectDeviceUser(instance, deviceUserProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  public static void injectDeviceUser(MyLiveFragment instance, DeviceUser deviceUser) {
    // The static setters write the fields directly, so neither field can be private.
    instance.deviceUser = deviceUser;
  }

  public static void injectCoupangNetwork(MyLiveFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
