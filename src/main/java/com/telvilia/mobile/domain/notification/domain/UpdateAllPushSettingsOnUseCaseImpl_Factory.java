/*
 * Dagger factory that constructs UpdateAllPushSettingsOnUseCaseImpl around an
 * UpdatePushSettingRepository. get() reads the repository from its provider and passes it through
 * newInstance to the constructor, creating a new use case on every call.
 */
package com.telvilia.mobile.domain.notification.domain;

import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.UpdatePushSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAllPushSettingsOnUseCaseImpl_Factory implements Factory<UpdateAllPushSettingsOnUseCaseImpl> {
  private Provider<UpdatePushSettingRepository> repositoryProvider;

  @Override
  public UpdateAllPushSettingsOnUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static construction path that accepts the repository directly instead of reading it from a
   * provider.
   */
  public static UpdateAllPushSettingsOnUseCaseImpl newInstance(
      UpdatePushSettingRepository repository) {
    return new UpdateAllPushSettingsOnUseCaseImpl(repository);
  }
}
