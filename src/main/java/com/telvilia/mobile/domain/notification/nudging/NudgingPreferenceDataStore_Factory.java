/*
 * Dagger factory for NudgingPreferenceDataStore, which takes no dependencies, so get() and
 * newInstance both construct a new store on each call. InstanceHolder keeps one factory instance,
 * which the JVM creates only when the holder class is first used.
 */
package com.telvilia.mobile.domain.notification.nudging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NudgingPreferenceDataStore_Factory implements Factory<NudgingPreferenceDataStore> {
  @Override
  public NudgingPreferenceDataStore get() {
    return newInstance();
  }

  public static NudgingPreferenceDataStore newInstance() {
    return new NudgingPreferenceDataStore();
  }

  private static final class InstanceHolder {
    static final NudgingPreferenceDataStore_Factory INSTANCE = new NudgingPreferenceDataStore_Factory();
  }
}
