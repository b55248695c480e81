/*
 * Dagger factory for SetTooltipInfoUseCaseImpl around a QuickCategoryToolTipRepository; get
 * resolves the provider and newInstance forwards the repository to the constructor.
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
public final class SetTooltipInfoUseCaseImpl_Factory implements Factory<SetTooltipInfoUseCaseImpl> {
  private final Provider<QuickCategoryToolTipRepository> repositoryProvider;

  public SetTooltipInfoUseCaseImpl_Factory(
      Provider<QuickCategoryToolTipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetTooltipInfoUseCaseImpl get() {
    // The repository is fetched at call time, not when the factory is built, so each get returns a
    // new use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static SetTooltipInfoUseCaseImpl newInstance(QuickCategoryToolTipRepository repository) {
    return new SetTooltipInfoUseCaseImpl(repository);
  }
}
