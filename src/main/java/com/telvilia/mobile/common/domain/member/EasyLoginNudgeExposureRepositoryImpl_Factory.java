/*
 * Dagger factory that builds an EasyLoginNudgeExposureRepositoryImpl from a shared-preferences
 * wrapper supplied through a provider.
 */
package com.telvilia.mobile.common.domain.member;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EasyLoginNudgeExposureRepositoryImpl_Factory implements Factory<EasyLoginNudgeExposureRepositoryImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  @Override
  public EasyLoginNudgeExposureRepositoryImpl get() {
    // Each call asks the provider for the preference object and constructs a fresh repository, so
    // this factory caches no instance.
    return newInstance(prefProvider.get());
  }

  public static EasyLoginNudgeExposureRepositoryImpl newInstance(CoupangSharedPref pref) {
    return new EasyLoginNudgeExposureRepositoryImpl(pref);
  }
}
