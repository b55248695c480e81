/*
 * Creates SellerStoreCategoryModel instances. get reads a SavedStateHandle from its provider and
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
public final class SellerStoreCategoryModel_Factory implements Factory<SellerStoreCategoryModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public SellerStoreCategoryModel get() {
    // Each call builds a new model, and nothing is cached here, so callers that need one shared
    // instance must keep it themselves.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SellerStoreCategoryModel newInstance(SavedStateHandle savedStateHandle) {
    return new SellerStoreCategoryModel(savedStateHandle);
  }
}
