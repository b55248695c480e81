/*
 * Builds the CollectionListPageUrlBuilder for the CollectionList graph from a SavedStateHandle.
 * The companion module turns the handle into the builder. The remote data source factory under the
 * same qualifier takes this builder as one of its two inputs.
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
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@ScopeMetadata
public final class SellerCollectionListModule_Companion_ProvideCollectionListPageUrlBuilderFactory implements Factory<CollectionListPageUrlBuilder> {
  /**
   * Holds the provider of the saved-state handle, which is the only input the URL builder needs
   * here.
   */
  private Provider<SavedStateHandle> handleProvider;

  public SellerCollectionListModule_Companion_ProvideCollectionListPageUrlBuilderFactory(
      Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public CollectionListPageUrlBuilder get() {
    // The handle is fetched on each call, and the module builds a new URL builder from it.
    return createCollectionListPageUrlBuilder(handleProvider.get());
  }

  public static CollectionListPageUrlBuilder createCollectionListPageUrlBuilder(SavedStateHandle handle) {
    // Callers holding a handle can use this directly. The result passes through Preconditions.d.
    return Preconditions.d(SellerCollectionListModule.Companion.provideCollectionListPageUrlBuilder(handle));
  }
}
