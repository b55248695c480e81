/*
 * Dagger factory that builds LoginStatusRepositoryImpl from the DeviceUser provider.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import com.telvilia.mobile.common.account.DeviceUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginStatusRepositoryImpl_Factory implements Factory<LoginStatusRepositoryImpl> {
  private Provider<DeviceUser> userProvider;

  @Override
  public LoginStatusRepositoryImpl get() {
    // Reads the provider on each call, so every get() returns a new repository.
    return newInstance(userProvider.get());
  }

  /**
   * Static path for building the repository from a DeviceUser already in hand.
   */
  public static LoginStatusRepositoryImpl newInstance(DeviceUser user) {
    return new LoginStatusRepositoryImpl(user);
  }
}
