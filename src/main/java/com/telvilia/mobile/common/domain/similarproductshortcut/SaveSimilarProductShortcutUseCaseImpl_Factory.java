/*
 * Dagger factory for SaveSimilarProductShortcutUseCaseImpl, built from a
 * SimilarProductShortcutRepository. get() reads the repository from its provider and passes it to
 * the public static newInstance, which calls the constructor directly.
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
public final class SaveSimilarProductShortcutUseCaseImpl_Factory implements Factory<SaveSimilarProductShortcutUseCaseImpl> {
  private Provider<SimilarProductShortcutRepository> repositoryProvider;

  @Override
  public SaveSimilarProductShortcutUseCaseImpl get() {
    // A new use case is constructed on each call; the factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static SaveSimilarProductShortcutUseCaseImpl newInstance(
      SimilarProductShortcutRepository repository) {
    return new SaveSimilarProductShortcutUseCaseImpl(repository);
  }
}
