/*
 * Dagger factory for CollectionPageRepositoryImpl, built from a collection page remote data source
 * and an RxJava Function. get() resolves both providers each time and passes them, remote source
 * first, to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.functions.Function;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionPageRepositoryImpl_Factory implements Factory<CollectionPageRepositoryImpl> {
  private final Provider<CollectionPageRemoteDataSource> remoteDataSourceProvider;

  /**
   * The Function type is raw, so its input and output types are not checked at compile time; a
   * mismatch would show up only at runtime as a cast failure.
   */
  private final Provider<Function> functionProvider;

  public CollectionPageRepositoryImpl_Factory(
      Provider<CollectionPageRemoteDataSource> remoteDataSourceProvider,
      Provider<Function> functionProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.functionProvider = functionProvider;
  }

  @Override
  public CollectionPageRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get(), functionProvider.get());
  }

  public static CollectionPageRepositoryImpl newInstance(
      CollectionPageRemoteDataSource remoteDataSource, Function function) {
    return new CollectionPageRepositoryImpl(remoteDataSource, function);
  }
}
