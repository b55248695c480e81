/*
 * Creates QuickCategoryUseCaseProviderImpl from a QuickCategoryToolTipRepository. get() reads the
 * repository provider and calls the constructor on every call. The factory keeps no instance
 * between calls.
 */
package com.telvilia.mobile.domain.home.di.provider;

import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickCategoryUseCaseProviderImpl_Factory implements Factory<QuickCategoryUseCaseProviderImpl> {
  private Provider<QuickCategoryToolTipRepository> quickCategoryToolTipRepositoryProvider;

  @Override
  public QuickCategoryUseCaseProviderImpl get() {
    return newInstance(quickCategoryToolTipRepositoryProvider.get());
  }

  /**
   * The repository is the only constructor argument, so every use case the provider exposes is
   * built from this single dependency.
   */
  public static QuickCategoryUseCaseProviderImpl newInstance(
      QuickCategoryToolTipRepository quickCategoryToolTipRepository) {
    return new QuickCategoryUseCaseProviderImpl(quickCategoryToolTipRepository);
  }
}
