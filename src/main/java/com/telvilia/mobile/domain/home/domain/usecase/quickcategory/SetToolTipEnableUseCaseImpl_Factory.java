/*
 * Dagger factory that builds SetToolTipEnableUseCaseImpl around a QuickCategoryToolTipRepository;
 * get resolves the provider and newInstance forwards the repository to the constructor.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory;

import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetToolTipEnableUseCaseImpl_Factory implements Factory<SetToolTipEnableUseCaseImpl> {
  private final Provider<QuickCategoryToolTipRepository> repositoryProvider;

  public SetToolTipEnableUseCaseImpl_Factory(
      Provider<QuickCategoryToolTipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetToolTipEnableUseCaseImpl get() {
    // The provider is read on every call, so each get creates a separate use case around whatever
    // repository the provider supplies.
    return newInstance(repositoryProvider.get());
  }

  public static SetToolTipEnableUseCaseImpl newInstance(QuickCategoryToolTipRepository repository) {
    return new SetToolTipEnableUseCaseImpl(repository);
  }
}
