/*
 * Supplies DeleteWishItemUseCaseImpl to the dependency graph. get pulls a DeleteWithItemRepository
 * from the stored provider and passes it to newInstance, which calls the constructor. The factory
 * holds no other state, so each get call builds a fresh use case.
 */
package com.telvilia.mobile.domain.wish.domain;

import com.telvilia.mobile.domain.wish.data.repository.DeleteWithItemRepository;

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
    "rawtypes"
})
public final class DeleteWishItemUseCaseImpl_Factory implements Factory<DeleteWishItemUseCaseImpl> {
  // The repository is resolved lazily through this provider, not at construction time.
  private final Provider<DeleteWithItemRepository> repositoryProvider;

  public DeleteWishItemUseCaseImpl_Factory(
      Provider<DeleteWithItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteWishItemUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // This static path builds the use case straight from a repository and skips the provider.
  public static DeleteWishItemUseCaseImpl newInstance(DeleteWithItemRepository repository) {
    return new DeleteWishItemUseCaseImpl(repository);
  }
}
