/*
 * Dagger members injector for CashbackFragment that takes the device user and the network object
 * from their providers and assigns them to the fragment's fields, the device user first. Each
 * provider is asked once per injectMembers call.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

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
public final class CashbackFragment_MembersInjector implements MembersInjector<CashbackFragment> {
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(CashbackFragment instance) {
    injectDeviceUser(instance, deviceUserProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  // Static setter that needs no injector instance. It writes the field directly and does not check
  // for null.
  public static void injectDeviceUser(CashbackFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectCoupangNetwork(CashbackFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
