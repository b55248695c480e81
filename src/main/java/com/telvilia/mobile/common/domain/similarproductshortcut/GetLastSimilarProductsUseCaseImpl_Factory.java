/*
 * Dagger factory for GetLastSimilarProductsUseCaseImpl, built from a single
 * SimilarProductsRepository. get() takes the repository from its provider and forwards it to the
 * public static newInstance, which calls the constructor.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut;

import com.telvilia.mobile.common.data.repository.SimilarProductsRepository;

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
public final class GetLastSimilarProductsUseCaseImpl_Factory implements Factory<GetLastSimilarProductsUseCaseImpl> {
  private Provider<SimilarProductsRepository> repositoryProvider;

  @Override
  public GetLastSimilarProductsUseCaseImpl get() {
    // A new use case is created on every call, because the factory stores no instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetLastSimilarProductsUseCaseImpl newInstance(SimilarProductsRepository repository) {
    return new GetLastSimilarProductsUseCaseImpl(repository);
  }
}
