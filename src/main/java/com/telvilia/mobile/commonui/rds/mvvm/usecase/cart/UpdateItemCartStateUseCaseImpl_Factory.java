/*
 * Builds UpdateItemCartStateUseCaseImpl objects for dependency injection from a repository
 * provider.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart;

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.SingleItemCartStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateItemCartStateUseCaseImpl_Factory implements Factory<UpdateItemCartStateUseCaseImpl> {
  private Provider<SingleItemCartStateRepository> repositoryProvider;

  @Override
  public UpdateItemCartStateUseCaseImpl get() {
    // Each get resolves a repository from the provider and constructs a new use case, so instances
    // are not shared across calls.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets callers build the use case directly from a repository they already hold.
   */
  public static UpdateItemCartStateUseCaseImpl newInstance(SingleItemCartStateRepository repository) {
    return new UpdateItemCartStateUseCaseImpl(repository);
  }
}
