/*
 * Builds the CollectionListPageUrlBuilder for the CollectionSearchResult graph from a
 * SavedStateHandle. The search-result companion module makes the builder, so this path can differ
 * from the CollectionList one while returning the same type. The remote data source factory under
 * this qualifier consumes it.
 */
package com.telvilia.mobile.domain.seller.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionListPageUrlBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@ScopeMetadata
public final class SellerCollectionSearchResultModule_Companion_ProvideCollectionListPageUrlBuilderFactory implements Factory<CollectionListPageUrlBuilder> {
  /**
   * Holds the provider of the saved-state handle, the sole input to the URL builder.
   */
  private Provider<SavedStateHandle> handleProvider;

  public SellerCollectionSearchResultModule_Companion_ProvideCollectionListPageUrlBuilderFactory(
      Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public CollectionListPageUrlBuilder get() {
    // The handle is fetched anew per call, and the module builds the URL builder from it.
    return createCollectionListPageUrlBuilder(handleProvider.get());
  }

  public static CollectionListPageUrlBuilder createCollectionListPageUrlBuilder(SavedStateHandle handle) {
    // Callers with a handle in hand can use this. The module's result is returned via
    // Preconditions.d.
    return Preconditions.d(SellerCollectionSearchResultModule.Companion.provideCollectionListPageUrlBuilder(handle));
  }
}
