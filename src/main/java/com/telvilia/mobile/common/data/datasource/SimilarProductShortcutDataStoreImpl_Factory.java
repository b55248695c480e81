/*
 * Dagger Factory for SimilarProductShortcutDataStoreImpl, whose constructor takes no dependencies.
 * get() only delegates to newInstance, and each call constructs a new object. Ids put into one
 * instance are therefore not seen through an instance returned by a later call.
 */
package com.telvilia.mobile.common.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarProductShortcutDataStoreImpl_Factory implements Factory<SimilarProductShortcutDataStoreImpl> {
  @Override
  public SimilarProductShortcutDataStoreImpl get() {
    return newInstance();
  }

  public static SimilarProductShortcutDataStoreImpl newInstance() {
    return new SimilarProductShortcutDataStoreImpl();
  }

  private static final class InstanceHolder {
    static final SimilarProductShortcutDataStoreImpl_Factory INSTANCE = new SimilarProductShortcutDataStoreImpl_Factory();
  }
}
