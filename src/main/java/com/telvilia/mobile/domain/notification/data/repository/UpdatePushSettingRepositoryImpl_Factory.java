/*
 * Dagger factory that builds the push-setting update repository from a push-setting data source
 * supplied through its provider.
 */
package com.telvilia.mobile.domain.notification.data.repository;

import com.telvilia.mobile.domain.notification.data.datasource.UpdatePushSettingDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePushSettingRepositoryImpl_Factory implements Factory<UpdatePushSettingRepositoryImpl> {
  private Provider<UpdatePushSettingDataSource> sourceProvider;

  @Override
  public UpdatePushSettingRepositoryImpl get() {
    // Each get resolves the data source again and hands it to newInstance, so both creation paths
    // stay identical.
    return newInstance(sourceProvider.get());
  }

  public static UpdatePushSettingRepositoryImpl newInstance(UpdatePushSettingDataSource source) {
    return new UpdatePushSettingRepositoryImpl(source);
  }
}
