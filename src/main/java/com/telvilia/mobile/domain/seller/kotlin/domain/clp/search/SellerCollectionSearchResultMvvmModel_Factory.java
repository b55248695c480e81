/*
 * Builds SellerCollectionSearchResultMvvmModel objects for Dagger. get() takes a SavedStateHandle
 * from the held provider and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerCollectionSearchResultMvvmModel_Factory implements Factory<SellerCollectionSearchResultMvvmModel> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public SellerCollectionSearchResultMvvmModel get() {
    // Each call asks the provider for a handle and wraps it in a new model object.
    return newInstance(handleProvider.get());
  }

  public static SellerCollectionSearchResultMvvmModel newInstance(SavedStateHandle handle) {
    return new SellerCollectionSearchResultMvvmModel(handle);
  }
}
