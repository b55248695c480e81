/*
 * Builds ChangeUWidgetStatesUseCaseImpl for dependency injection by pulling a CommonListRepository
 * from the held provider and passing it to the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.data.repository.CommonListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeUWidgetStatesUseCaseImpl_Factory implements Factory<ChangeUWidgetStatesUseCaseImpl> {
  private final Provider<CommonListRepository> repositoryProvider;

  public ChangeUWidgetStatesUseCaseImpl_Factory(Provider<CommonListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeUWidgetStatesUseCaseImpl get() {
    // Each call resolves the provider again and constructs a fresh use case; the factory itself
    // caches nothing, so any sharing depends on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static ChangeUWidgetStatesUseCaseImpl newInstance(CommonListRepository repository) {
    return new ChangeUWidgetStatesUseCaseImpl(repository);
  }
}
