/*
 * Dagger factory that builds RequestToolTipUseCaseImpl from a QuickCategoryToolTipRepository
 * provider; get resolves the repository and newInstance passes it to the constructor.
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
public final class RequestToolTipUseCaseImpl_Factory implements Factory<RequestToolTipUseCaseImpl> {
  private final Provider<QuickCategoryToolTipRepository> repositoryProvider;

  public RequestToolTipUseCaseImpl_Factory(
      Provider<QuickCategoryToolTipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestToolTipUseCaseImpl get() {
    // Because the provider is resolved inside get rather than in the constructor, each call yields
    // a new use case built from whatever repository the provider returns at that time.
    return newInstance(repositoryProvider.get());
  }

  public static RequestToolTipUseCaseImpl newInstance(QuickCategoryToolTipRepository repository) {
    return new RequestToolTipUseCaseImpl(repository);
  }
}
