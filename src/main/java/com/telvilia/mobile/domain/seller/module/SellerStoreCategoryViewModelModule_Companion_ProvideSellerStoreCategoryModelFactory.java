/*
 * Builds the SellerStoreCategoryModel from a SavedStateHandle through the category companion
 * module. Both qualifier and scope metadata are empty, so the binding is unqualified and unscoped.
 */
package com.telvilia.mobile.domain.seller.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreCategoryModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerStoreCategoryViewModelModule_Companion_ProvideSellerStoreCategoryModelFactory implements Factory<SellerStoreCategoryModel> {
  /**
   * Holds the provider of the saved-state handle, the model's only input.
   */
  private Provider<SavedStateHandle> handleProvider;

  public SellerStoreCategoryViewModelModule_Companion_ProvideSellerStoreCategoryModelFactory(
      Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public SellerStoreCategoryModel get() {
    // The handle is fetched on every call, and a new module result is returned each time.
    return createSellerStoreCategoryModel(handleProvider.get());
  }

  public static SellerStoreCategoryModel createSellerStoreCategoryModel(SavedStateHandle handle) {
    // This static form takes the handle directly. The result passes through Preconditions.d.
    return Preconditions.d(SellerStoreCategoryViewModelModule.Companion.provideSellerStoreCategoryModel(handle));
  }
}
