/*
 * Dagger factory for SetToolTipShowingInfoUseCaseImpl, backed by a QuickCategoryToolTipRepository
 * provider; get resolves the repository and newInstance calls the constructor with it.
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
public final class SetToolTipShowingInfoUseCaseImpl_Factory implements Factory<SetToolTipShowingInfoUseCaseImpl> {
  private final Provider<QuickCategoryToolTipRepository> repositoryProvider;

  public SetToolTipShowingInfoUseCaseImpl_Factory(
      Provider<QuickCategoryToolTipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetToolTipShowingInfoUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static builder used by get that can also be called directly with an already-resolved
   * repository, bypassing the provider; it builds a new instance every time.
   */
  public static SetToolTipShowingInfoUseCaseImpl newInstance(
      QuickCategoryToolTipRepository repository) {
    return new SetToolTipShowingInfoUseCaseImpl(repository);
  }
}
