/*
 * Dagger factory that builds SetToolTipShownInfoUseCaseImpl from a QuickCategoryToolTipRepository
 * provider; get resolves the provider and passes the repository through newInstance to the
 * constructor.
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
public final class SetToolTipShownInfoUseCaseImpl_Factory implements Factory<SetToolTipShownInfoUseCaseImpl> {
  private final Provider<QuickCategoryToolTipRepository> repositoryProvider;

  public SetToolTipShownInfoUseCaseImpl_Factory(
      Provider<QuickCategoryToolTipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetToolTipShownInfoUseCaseImpl get() {
    // Each call resolves the provider again and constructs a new use case, so this factory caches
    // no instance.
    return newInstance(repositoryProvider.get());
  }

  public static SetToolTipShownInfoUseCaseImpl newInstance(
      QuickCategoryToolTipRepository repository) {
    return new SetToolTipShownInfoUseCaseImpl(repository);
  }
}
