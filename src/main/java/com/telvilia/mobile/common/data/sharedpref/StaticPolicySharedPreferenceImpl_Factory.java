/*
 * Dagger factory for StaticPolicySharedPreferenceImpl. The implementation takes no dependencies,
 * so get only delegates to newInstance, and each call builds a new object.
 */
package com.telvilia.mobile.common.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StaticPolicySharedPreferenceImpl_Factory implements Factory<StaticPolicySharedPreferenceImpl> {
  @Override
  public StaticPolicySharedPreferenceImpl get() {
    return newInstance();
  }

  public static StaticPolicySharedPreferenceImpl newInstance() {
    return new StaticPolicySharedPreferenceImpl();
  }

  /**
   * Holds one factory instance in a nested class, which the JVM initializes only on first access.
   */
  private static final class InstanceHolder {
    static final StaticPolicySharedPreferenceImpl_Factory INSTANCE = new StaticPolicySharedPreferenceImpl_Factory();
  }
}
