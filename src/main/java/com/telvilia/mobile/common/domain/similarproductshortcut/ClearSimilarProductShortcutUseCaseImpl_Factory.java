/*
 * Dagger factory that builds ClearSimilarProductShortcutUseCaseImpl from a
 * SimilarProductShortcutRepository. get() reads the repository from its provider and hands it to
 * newInstance, a public static method that can also build the use case without the factory.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut;

import com.telvilia.mobile.common.data.repository.SimilarProductShortcutRepository;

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
public final class ClearSimilarProductShortcutUseCaseImpl_Factory implements Factory<ClearSimilarProductShortcutUseCaseImpl> {
  private Provider<SimilarProductShortcutRepository> repositoryProvider;

  @Override
  public ClearSimilarProductShortcutUseCaseImpl get() {
    // Each call does a new provider lookup and creates a new use case, since this factory keeps no
    // instance of its own.
    return newInstance(repositoryProvider.get());
  }

  public static ClearSimilarProductShortcutUseCaseImpl newInstance(
      SimilarProductShortcutRepository repository) {
    return new ClearSimilarProductShortcutUseCaseImpl(repository);
  }
}
