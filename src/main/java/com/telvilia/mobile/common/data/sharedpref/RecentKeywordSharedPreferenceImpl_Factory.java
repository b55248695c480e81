/*
 * Dagger factory for RecentKeywordSharedPreferenceImpl, which takes no constructor arguments, so
 * the factory holds no providers. get simply delegates to newInstance, which calls the no-argument
 * constructor, so every call returns a separate new instance.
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
public final class RecentKeywordSharedPreferenceImpl_Factory implements Factory<RecentKeywordSharedPreferenceImpl> {
  @Override
  public RecentKeywordSharedPreferenceImpl get() {
    return newInstance();
  }

  public static RecentKeywordSharedPreferenceImpl newInstance() {
    return new RecentKeywordSharedPreferenceImpl();
  }

  private static final class InstanceHolder {
    static final RecentKeywordSharedPreferenceImpl_Factory INSTANCE = new RecentKeywordSharedPreferenceImpl_Factory();
  }
}
