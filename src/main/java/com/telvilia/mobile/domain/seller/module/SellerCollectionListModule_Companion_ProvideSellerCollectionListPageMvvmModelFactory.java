/*
 * Builds the SellerCollectionListPageMvvmModel from a SavedStateHandle through the companion
 * module. The qualifier metadata is empty, so this binding is unqualified, unlike the
 * CollectionList-qualified data-layer bindings beside it. The scope metadata marks the binding as
 * ViewModel-scoped.
 */
package com.telvilia.mobile.domain.seller.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageMvvmModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class SellerCollectionListModule_Companion_ProvideSellerCollectionListPageMvvmModelFactory implements Factory<SellerCollectionListPageMvvmModel> {
  /**
   * Holds the provider of the saved-state handle that the model is built from.
   */
  private Provider<SavedStateHandle> handleProvider;

  public SellerCollectionListModule_Companion_ProvideSellerCollectionListPageMvvmModelFactory(
      Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public SellerCollectionListPageMvvmModel get() {
    // A new module call happens on each get(), because any caching comes from outside this class.
    return createSellerCollectionListPageMvvmModel(handleProvider.get());
  }

  public static SellerCollectionListPageMvvmModel createSellerCollectionListPageMvvmModel(SavedStateHandle handle) {
    // This static form takes the handle directly. The result passes through Preconditions.d.
    return Preconditions.d(SellerCollectionListModule.Companion.provideSellerCollectionListPageMvvmModel(handle));
  }
}
