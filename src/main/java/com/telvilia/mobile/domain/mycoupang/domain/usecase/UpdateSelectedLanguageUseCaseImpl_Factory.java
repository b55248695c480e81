/*
 * Builds UpdateSelectedLanguageUseCaseImpl for Dagger. It resolves a
 * SelectedLanguageRemoteRepository and a DeviceUser from their providers and passes both to the
 * constructor through newInstance().
 */
package com.telvilia.mobile.domain.mycoupang.domain.usecase;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.mycoupang.data.repository.SelectedLanguageRemoteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateSelectedLanguageUseCaseImpl_Factory implements Factory<UpdateSelectedLanguageUseCaseImpl> {
  private Provider<SelectedLanguageRemoteRepository> selectedLanguageRemoteRepositoryProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public UpdateSelectedLanguageUseCaseImpl get() {
    // The repository is resolved first and the device user second, matching the constructor's
    // parameter order. Both are fetched again at each call.
    return newInstance(
        selectedLanguageRemoteRepositoryProvider.get(), deviceUserProvider.get());
  }

  /** Proxies {@link UpdateSelectedLanguageUseCaseImpl#UpdateSelectedLanguageUseCaseImpl} . */
  public static UpdateSelectedLanguageUseCaseImpl newInstance(
      SelectedLanguageRemoteRepository SelectedLanguageRemoteRepository,
      DeviceUser DeviceUser) {
    // This static entry point lets callers build the use case with their own repository and user,
    // without a Dagger graph.
    return new UpdateSelectedLanguageUseCaseImpl(SelectedLanguageRemoteRepository, DeviceUser);
  }
}
