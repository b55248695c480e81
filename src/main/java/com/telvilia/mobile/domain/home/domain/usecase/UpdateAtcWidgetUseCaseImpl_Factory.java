/*
 * Dagger factory that builds UpdateAtcWidgetUseCaseImpl from a CommonListRepository provider; get
 * resolves the repository and hands it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.data.repository.CommonListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAtcWidgetUseCaseImpl_Factory implements Factory<UpdateAtcWidgetUseCaseImpl> {
  private final Provider<CommonListRepository> repositoryProvider;

  public UpdateAtcWidgetUseCaseImpl_Factory(Provider<CommonListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAtcWidgetUseCaseImpl get() {
    // Resolves the repository on each call, so every get returns a fresh use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateAtcWidgetUseCaseImpl newInstance(CommonListRepository repository) {
    return new UpdateAtcWidgetUseCaseImpl(repository);
  }
}
