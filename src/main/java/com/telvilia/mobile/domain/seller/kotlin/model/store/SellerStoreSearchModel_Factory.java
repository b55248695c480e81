/*
 * Creates SellerStoreSearchModel instances. get reads a SavedStateHandle from its provider and
 * passes it to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreSearchModel_Factory implements Factory<SellerStoreSearchModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public SellerStoreSearchModel get() {
    // Each call builds a new model, and nothing is cached here, so callers that need one shared
    // instance must keep it themselves.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SellerStoreSearchModel newInstance(SavedStateHandle savedStateHandle) {
    return new SellerStoreSearchModel(savedStateHandle);
  }
}
