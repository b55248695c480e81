/*
 * Dagger factory that wires the push-setting update data source to a network client and the device
 * user. Both are resolved from providers each time get is called.
 */
package com.telvilia.mobile.domain.notification.data.datasource;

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
public final class UpdatePushSettingDataSourceImpl_Factory implements Factory<UpdatePushSettingDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  @Override
  public UpdatePushSettingDataSourceImpl get() {
    // Network comes first and user second, matching the parameter order of newInstance and the
    // constructor.
    return newInstance(networkProvider.get(), userProvider.get());
  }

  public static UpdatePushSettingDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser user) {
    return new UpdatePushSettingDataSourceImpl(network, user);
  }
}
