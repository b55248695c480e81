/*
 * Dagger factory whose get passes its provider's map to newInstance. newInstance builds a new
 * ActivityScopeProviderImpl on each call, so each get returns a distinct instance.
 */
package com.telvilia.mobile.common.module.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityScopeProviderImpl_Factory implements Factory<ActivityScopeProviderImpl> {
  private Provider<Map> provider;

  @Override
  public ActivityScopeProviderImpl get() {
    return newInstance(provider.get());
  }

  public static ActivityScopeProviderImpl newInstance(Map map) {
    return new ActivityScopeProviderImpl(map);
  }
}
