/*
 * Builds the CollectionPageRepository for the CollectionList graph from the remote data source and
 * an RxJava Function. The companion module wraps both into the repository. The first-page,
 * next-page and subscribe use-case factories all take this result as their only input. The scope
 * metadata marks the binding as ViewModel-scoped, but this class itself caches nothing.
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
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class SellerCollectionListModule_Companion_ProvideCollectionPageRepositoryFactory implements Factory<CollectionPageRepository> {
  /**
   * Holds the source of the remote data source that the repository reads pages through.
   */
  private Provider<CollectionPageRemoteDataSource> sourceProvider;

  /**
   * Holds the source of the RxJava Function, which is raw-typed here and handed to the module
   * unchanged.
   */
  private Provider<Function> functionProvider;

  public SellerCollectionListModule_Companion_ProvideCollectionPageRepositoryFactory(
      Provider<CollectionPageRemoteDataSource> sourceProvider,
      Provider<Function> functionProvider) {
    this.sourceProvider = sourceProvider;
    this.functionProvider = functionProvider;
  }

  @Override
  public CollectionPageRepository get() {
    // The data source is requested before the function, and both are fetched again on every get().
    return createCollectionPageRepository(sourceProvider.get(), functionProvider.get());
  }

  public static CollectionPageRepository createCollectionPageRepository(CollectionPageRemoteDataSource source,
      Function function) {
    // This static form accepts both inputs directly. The module's result is returned through
    // Preconditions.d.
    return Preconditions.d(SellerCollectionListModule.Companion.provideCollectionPageRepository(source, function));
  }
}
