/*
 * Dagger factory for SdpBlockViewModel: each get pulls a DeviceUser from its provider and passes
 * it to the constructor, so every call yields a new view model.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpBlockViewModel_Factory implements Factory<SdpBlockViewModel> {
  private Provider<DeviceUser> userProvider;

  @Override
  public SdpBlockViewModel get() {
    return newInstance(userProvider.get());
  }

  /**
   * Builds the view model from a user passed in directly.
   */
  public static SdpBlockViewModel newInstance(DeviceUser user) {
    return new SdpBlockViewModel(user);
  }
}
