/*
 * Builds DeleteWithItemRepositoryImpl for dependency injection. get pulls a
 * DeleteWishItemRemoteDataSource from the held provider and hands it to newInstance, which
 * constructs the repository around it.
 */
package com.telvilia.mobile.domain.wish.data.repository;

import com.telvilia.mobile.domain.wish.data.datasource.DeleteWishItemRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteWithItemRepositoryImpl_Factory implements Factory<DeleteWithItemRepositoryImpl> {
  private Provider<DeleteWishItemRemoteDataSource> sourceProvider;

  @Override
  public DeleteWithItemRepositoryImpl get() {
    // The provider is asked for a source on each call, so each repository gets whatever that
    // provider returns at that moment.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static entry point that builds the repository directly from a source when no factory instance
   * is at hand.
   */
  public static DeleteWithItemRepositoryImpl newInstance(DeleteWishItemRemoteDataSource source) {
    return new DeleteWithItemRepositoryImpl(source);
  }
}
