/*
 * Dagger factory for UuidProviderImpl. The QualifierMetadata records Hilt's ApplicationContext
 * qualifier for the Context dependency. get() resolves the context and the AppInfoSharedPreference
 * from their providers on every call and passes them to newInstance() in that order, so each call
 * builds a new instance.
 */
package com.telvilia.mobile.config;

import android.content.Context;

import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UuidProviderImpl_Factory implements Factory<UuidProviderImpl> {
  private Provider<Context> contextProvider;

  private Provider<AppInfoSharedPreference> preferenceProvider;

  @Override
  public UuidProviderImpl get() {
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  public static UuidProviderImpl newInstance(Context context, AppInfoSharedPreference preference) {
    return new UuidProviderImpl(context, preference);
  }
}
