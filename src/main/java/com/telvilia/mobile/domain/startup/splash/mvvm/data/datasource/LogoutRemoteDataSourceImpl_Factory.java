/*
 * Dagger factory that builds LogoutRemoteDataSourceImpl from three providers: the network object,
 * the device user and the member manager.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutRemoteDataSourceImpl_Factory implements Factory<LogoutRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<MemberManager> memberManagerProvider;

  @Override
  public LogoutRemoteDataSourceImpl get() {
    // Each get() pulls values from the providers and constructs a new instance; no instance is
    // cached here.
    return newInstance(networkProvider.get(), userProvider.get(), memberManagerProvider.get());
  }

  /**
   * Static, so callers that already hold the dependencies can build an instance directly without
   * providers.
   */
  public static LogoutRemoteDataSourceImpl newInstance(CoupangNetwork network, DeviceUser user,
      MemberManager memberManager) {
    return new LogoutRemoteDataSourceImpl(network, user, memberManager);
  }
}
