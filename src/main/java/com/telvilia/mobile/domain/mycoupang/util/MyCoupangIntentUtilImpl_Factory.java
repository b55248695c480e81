/*
 * Dagger factory for MyCoupangIntentUtilImpl. It keeps Providers for CoupangNetwork and
 * MemberManager and resolves both each time an instance is requested.
 */
package com.telvilia.mobile.domain.mycoupang.util;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MyCoupangIntentUtilImpl_Factory implements Factory<MyCoupangIntentUtilImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<MemberManager> managerProvider;

  public MyCoupangIntentUtilImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<MemberManager> managerProvider) {
    this.networkProvider = networkProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MyCoupangIntentUtilImpl get() {
    // Both dependencies are fetched in constructor order, network first and then member manager,
    // and each call yields a new MyCoupangIntentUtilImpl.
    return newInstance(networkProvider.get(), managerProvider.get());
  }

  public static MyCoupangIntentUtilImpl newInstance(CoupangNetwork network, MemberManager manager) {
    return new MyCoupangIntentUtilImpl(network, manager);
  }
}
