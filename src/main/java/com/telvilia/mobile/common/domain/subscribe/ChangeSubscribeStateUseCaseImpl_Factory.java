/*
 * Dagger factory for ChangeSubscribeStateUseCaseImpl, which needs both the device user and the
 * subscribe repository. get() reads one value from each provider and passes both to the public
 * static newInstance, which calls the constructor.
 */
package com.telvilia.mobile.common.domain.subscribe;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.repository.SubscribeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangeSubscribeStateUseCaseImpl_Factory implements Factory<ChangeSubscribeStateUseCaseImpl> {
  private Provider<DeviceUser> userProvider;

  private Provider<SubscribeRepository> repositoryProvider;

  @Override
  public ChangeSubscribeStateUseCaseImpl get() {
    // The user comes first and the repository second, matching the constructor order used in
    // newInstance; a new instance is built on each call.
    return newInstance(userProvider.get(), repositoryProvider.get());
  }

  public static ChangeSubscribeStateUseCaseImpl newInstance(DeviceUser user,
      SubscribeRepository repository) {
    return new ChangeSubscribeStateUseCaseImpl(user, repository);
  }
}
