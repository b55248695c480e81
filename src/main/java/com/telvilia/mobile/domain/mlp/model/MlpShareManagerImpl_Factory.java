/*
 * Dagger factory that builds MlpShareManagerImpl from two providers, one for the network client
 * and one for the DeviceUser. get() resolves both on each call and passes them to newInstance,
 * which calls the constructor. No instance is kept, so every get() yields a new object.
 */
package com.telvilia.mobile.domain.mlp.model;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} implementation for {@link com.telvilia.mobile.domain.mlp.model.MlpShareManagerImpl}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MlpShareManagerImpl_Factory implements Factory<MlpShareManagerImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> userProvider;

  public MlpShareManagerImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> userProvider) {
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
  }

  @Override
  public MlpShareManagerImpl get() {
    // The network client is resolved before the user and passed first, matching the constructor's
    // parameter order.
    return newInstance(networkProvider.get(), userProvider.get());
  }

  public static MlpShareManagerImpl newInstance(CoupangNetwork network, DeviceUser user) {
    return new MlpShareManagerImpl(network, user);
  }
}
