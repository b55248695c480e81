/*
 * Dagger factory for CollectionListPageMapper, which takes no constructor arguments; get()
 * delegates to newInstance() and returns a new mapper on every call.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionListPageMapper_Factory implements Factory<CollectionListPageMapper> {
  @Override
  public CollectionListPageMapper get() {
    return newInstance();
  }

  public static CollectionListPageMapper newInstance() {
    return new CollectionListPageMapper();
  }

  /**
   * The nested holder gives lazy, one-time creation of the factory singleton through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final CollectionListPageMapper_Factory INSTANCE = new CollectionListPageMapper_Factory();
  }
}
