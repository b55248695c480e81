/*
 * Supplies GetCategoriesUseCaseImpl objects through Dagger's Factory contract. get pulls a
 * CategoriesRepository from the provider and passes it to newInstance, which calls the
 * constructor, so each get call builds a new use case object.
 */
package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.data.repository.CategoriesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCategoriesUseCaseImpl_Factory implements Factory<GetCategoriesUseCaseImpl> {
  private Provider<CategoriesRepository> repositoryProvider;

  @Override
  public GetCategoriesUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCategoriesUseCaseImpl newInstance(CategoriesRepository repository) {
    return new GetCategoriesUseCaseImpl(repository);
  }
}
