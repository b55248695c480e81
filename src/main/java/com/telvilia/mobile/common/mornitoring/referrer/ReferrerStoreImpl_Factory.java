/*
 * Supplies ReferrerStoreImpl to Dagger. get delegates to newInstance, which builds a new store
 * with no dependencies on every call, and InstanceHolder lazily holds one shared factory.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferrerStoreImpl_Factory implements Factory<ReferrerStoreImpl> {
  @Override
  public ReferrerStoreImpl get() {
    return newInstance();
  }

  public static ReferrerStoreImpl newInstance() {
    return new ReferrerStoreImpl();
  }

  private static final class InstanceHolder {
    static final ReferrerStoreImpl_Factory INSTANCE = new ReferrerStoreImpl_Factory();
  }
}
