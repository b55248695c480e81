/*
 * Builds AdFeatureFlagImpl for Dagger from an AdSharedPref provider and an AdvertisingABTest
 * provider. It keeps no instance, so get resolves both providers on every call and hands them to
 * newInstance; any reuse of instances has to come from the providers themselves.
 */
package com.telvilia.mobile.domain.advertising.abtest;

import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdFeatureFlagImpl_Factory implements Factory<AdFeatureFlagImpl> {
  private final Provider<AdSharedPref> prefProvider;

  private final Provider<AdvertisingABTest> testProvider;

  public AdFeatureFlagImpl_Factory(Provider<AdSharedPref> prefProvider,
      Provider<AdvertisingABTest> testProvider) {
    this.prefProvider = prefProvider;
    this.testProvider = testProvider;
  }

  @Override
  public AdFeatureFlagImpl get() {
    // The preference store is resolved before the AB test and passed first, in the order the
    // constructor takes them.
    return newInstance(prefProvider.get(), testProvider.get());
  }

  public static AdFeatureFlagImpl newInstance(AdSharedPref pref, AdvertisingABTest test) {
    return new AdFeatureFlagImpl(pref, test);
  }
}
