/*
 * Builds a TravelModelProviderImpl for Dagger from two providers. get reads the network provider
 * first and the user provider second, matching the constructor's parameter order, then delegates
 * to newInstance.
 */
package com.telvilia.mobile.domain.travel.module;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelModelProviderImpl_Factory
    implements Factory<TravelModelProviderImpl> {
  private Provider network;

  private Provider user;

  /**
   * Argument order must match the TravelModelProviderImpl constructor: network first, then user.
   */
  public static TravelModelProviderImpl newInstance(CoupangNetwork network, DeviceUser user) {
    return new TravelModelProviderImpl(network, user);
  }

  @Override
  public TravelModelProviderImpl get() {
    return newInstance((CoupangNetwork) network.get(), (DeviceUser) user.get());
  }
}
