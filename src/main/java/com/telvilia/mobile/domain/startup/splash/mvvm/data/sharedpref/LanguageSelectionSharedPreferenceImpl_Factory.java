/*
 * Builds LanguageSelectionSharedPreferenceImpl objects for Dagger. The constructor stores a
 * provider for the shared-preference wrapper. get() pulls a wrapper from that provider and hands
 * it to newInstance, which calls the implementation's constructor directly.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageSelectionSharedPreferenceImpl_Factory implements Factory<LanguageSelectionSharedPreferenceImpl> {
  private final Provider<CoupangSharedPref> sharedPrefProvider;

  public LanguageSelectionSharedPreferenceImpl_Factory(
      Provider<CoupangSharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public LanguageSelectionSharedPreferenceImpl get() {
    // The provider is asked again on every call, and newInstance always uses new, so each get()
    // returns a fresh implementation object.
    return newInstance(sharedPrefProvider.get());
  }

  /**
   * Being static, this also lets code build the implementation from a wrapper it already holds.
   */
  public static LanguageSelectionSharedPreferenceImpl newInstance(CoupangSharedPref sharedPref) {
    return new LanguageSelectionSharedPreferenceImpl(sharedPref);
  }
}
