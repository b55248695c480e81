/*
 * Builds the SellerCollectionSearchResultMvvmModel from a SavedStateHandle through the
 * search-result companion module. The qualifier metadata is empty, so this binding is unqualified,
 * while its data-layer neighbours carry the CollectionSearchResult qualifier. The scope metadata
 * marks the binding as ViewModel-scoped.
 */
package com.telvilia.mobile.domain.seller.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.search.SellerCollectionSearchResultMvvmModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class SellerCollectionSearchResultModule_Companion_ProvideSellerCollectionSearchResultMvvmModelFactory implements Factory<SellerCollectionSearchResultMvvmModel> {
  /**
   * Holds the provider of the saved-state handle that the model is made from.
   */
  private Provider<SavedStateHandle> handleProvider;

  public SellerCollectionSearchResultModule_Companion_ProvideSellerCollectionSearchResultMvvmModelFactory(
      Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public SellerCollectionSearchResultMvvmModel get() {
    // Each get() asks the module again, and nothing is cached in this class.
    return createSellerCollectionSearchResultMvvmModel(handleProvider.get());
  }

  public static SellerCollectionSearchResultMvvmModel createSellerCollectionSearchResultMvvmModel(
      SavedStateHandle handle) {
    // This static form takes the handle directly. The module's result goes back through
    // Preconditions.d.
    return Preconditions.d(SellerCollectionSearchResultModule.Companion.provideSellerCollectionSearchResultMvvmModel(handle));
  }
}
