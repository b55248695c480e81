/*
 * Dagger factory for AppInfoSharedPreferenceImpl, which has no injected dependencies; get() and
 * newInstance() both construct a fresh instance.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppInfoSharedPreferenceImpl_Factory implements Factory<AppInfoSharedPreferenceImpl> {
  @Override
  public AppInfoSharedPreferenceImpl get() {
    return newInstance();
  }

  public static AppInfoSharedPreferenceImpl newInstance() {
    return new AppInfoSharedPreferenceImpl();
  }

  // Shared factory instance that is created lazily on the first access to this holder class.
  private static final class InstanceHolder {
    static final AppInfoSharedPreferenceImpl_Factory INSTANCE = new AppInfoSharedPreferenceImpl_Factory();
  }
}
