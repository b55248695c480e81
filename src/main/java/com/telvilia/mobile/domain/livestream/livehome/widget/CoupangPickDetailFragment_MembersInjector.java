/*
 * Fills the detail fragment's three injected fields, a device user, a scheme handler and a network
 * client, each taken from its own provider.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoupangPickDetailFragment_MembersInjector implements MembersInjector<CoupangPickDetailFragment> {
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  /**
   * These static setters write the fragment's fields directly with no null check and can be called
   * without an injector instance.
   */
  public static void injectCoupangNetwork(CoupangPickDetailFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectDeviceUser(CoupangPickDetailFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectSchemeHandler(CoupangPickDetailFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  @Override
  public void injectMembers(CoupangPickDetailFragment instance) {
    // Runs in the order device user, scheme handler, network client; each get() runs once per
    // call, so provider scoping decides whether instances are shared.
    injectDeviceUser(instance, deviceUserProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }
}
