/*
 * Supplies SinglePageHistoryStore to Dagger the same way. get calls newInstance, which returns a
 * fresh object from the no-argument constructor on each call, and InstanceHolder creates the
 * single factory only when it is first loaded.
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
public final class SinglePageHistoryStore_Factory implements Factory<SinglePageHistoryStore> {
  @Override
  public SinglePageHistoryStore get() {
    return newInstance();
  }

  public static SinglePageHistoryStore newInstance() {
    return new SinglePageHistoryStore();
  }

  private static final class InstanceHolder {
    static final SinglePageHistoryStore_Factory INSTANCE = new SinglePageHistoryStore_Factory();
  }
}
