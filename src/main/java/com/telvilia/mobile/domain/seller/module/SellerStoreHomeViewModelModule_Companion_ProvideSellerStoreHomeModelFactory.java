/*
 * Builds the SellerStoreHomeModel from a SavedStateHandle through the home companion module. The
 * binding is unqualified and unscoped.
 */
package com.telvilia.mobile.domain.seller.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreHomeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerStoreHomeViewModelModule_Companion_ProvideSellerStoreHomeModelFactory implements Factory<SellerStoreHomeModel> {
  /**
   * Holds the provider of the saved-state handle, the model's only input.
   */
  private Provider<SavedStateHandle> handleProvider;

  public SellerStoreHomeViewModelModule_Companion_ProvideSellerStoreHomeModelFactory(
      Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public SellerStoreHomeModel get() {
    // The handle is fetched per call, so each get() yields a fresh module result.
    return createSellerStoreHomeModel(handleProvider.get());
  }

  public static SellerStoreHomeModel createSellerStoreHomeModel(SavedStateHandle handle) {
    // This static form takes the handle directly. The result passes through Preconditions.d.
    return Preconditions.d(SellerStoreHomeViewModelModule.Companion.provideSellerStoreHomeModel(handle));
  }
}
