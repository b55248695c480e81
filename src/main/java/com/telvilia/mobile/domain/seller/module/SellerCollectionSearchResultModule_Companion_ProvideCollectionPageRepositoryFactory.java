/*
 * Builds the CollectionPageRepository for the CollectionSearchResult graph. It wraps the
 * search-result remote data source and an RxJava Function through the search-result companion
 * module. The scope metadata marks the binding as ViewModel-scoped, but this class holds no
 * instance itself. All three search-result use-case factories take its result.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSource;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.functions.Function;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class SellerCollectionSearchResultModule_Companion_ProvideCollectionPageRepositoryFactory implements Factory<CollectionPageRepository> {
  /**
   * Holds the source of the remote data source that the repository is built over.
   */
  private Provider<CollectionPageRemoteDataSource> sourceProvider;

  /**
   * Holds the source of a raw-typed RxJava Function, which is passed to the module unchanged.
   */
  private Provider<Function> functionProvider;

  public SellerCollectionSearchResultModule_Companion_ProvideCollectionPageRepositoryFactory(
      Provider<CollectionPageRemoteDataSource> sourceProvider,
      Provider<Function> functionProvider) {
    this.sourceProvider = sourceProvider;
    this.functionProvider = functionProvider;
  }

  @Override
  public CollectionPageRepository get() {
    // The data source is requested first and then the function, and both are fetched on each call.
    return createCollectionPageRepository(sourceProvider.get(), functionProvider.get());
  }

  public static CollectionPageRepository createCollectionPageRepository(CollectionPageRemoteDataSource source,
      Function function) {
    // This static entry accepts both inputs directly. The result passes through Preconditions.d.
    return Preconditions.d(SellerCollectionSearchResultModule.Companion.provideCollectionPageRepository(source, function));
  }
}
