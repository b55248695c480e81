/*
 * Supplies SellerCollectionListPageMvvmModel objects for Dagger: get() reads a SavedStateHandle
 * from its provider and passes it to newInstance, which calls the constructor, so each get() call
 * yields a fresh model bound to that handle.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerCollectionListPageMvvmModel_Factory implements Factory<SellerCollectionListPageMvvmModel> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public SellerCollectionListPageMvvmModel get() {
    return newInstance(handleProvider.get());
  }

  /**
   * Static entry point, so the model can also be built directly from a handle, without a provider.
   */
  public static SellerCollectionListPageMvvmModel newInstance(SavedStateHandle handle) {
    return new SellerCollectionListPageMvvmModel(handle);
  }
}
