/*
 * Dagger factory for an implementation that needs no dependencies, so the factory holds no
 * providers. get delegates to newInstance, which calls the no-argument constructor. Nothing is
 * cached, so every call returns a new InternationalUserSharedPreferenceImpl.
 */
package com.telvilia.mobile.common.data.sharedpref;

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
public final class InternationalUserSharedPreferenceImpl_Factory implements Factory<InternationalUserSharedPreferenceImpl> {
  @Override
  public InternationalUserSharedPreferenceImpl get() {
    return newInstance();
  }

  public static InternationalUserSharedPreferenceImpl newInstance() {
    return new InternationalUserSharedPreferenceImpl();
  }

  private static final class InstanceHolder {
    static final InternationalUserSharedPreferenceImpl_Factory INSTANCE = new InternationalUserSharedPreferenceImpl_Factory();
  }
}
