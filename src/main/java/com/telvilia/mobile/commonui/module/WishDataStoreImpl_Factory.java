/*
 * Dagger factory for the wish data store: get forwards to newInstance, which runs the no-arg
 * constructor, so every call yields a separate store object.
 */
package com.telvilia.mobile.commonui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishDataStoreImpl_Factory implements Factory<WishDataStoreImpl> {
  @Override
  public WishDataStoreImpl get() {
    return newInstance();
  }

  public static WishDataStoreImpl newInstance() {
    return new WishDataStoreImpl();
  }

  private static final class InstanceHolder {
    static final WishDataStoreImpl_Factory INSTANCE = new WishDataStoreImpl_Factory();
  }
}
