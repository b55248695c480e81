/*
 * Dagger factory that builds AutoTranslateReviewSharedPrefImpl around a shared preference wrapper
 * supplied by the component, with no scope of its own.
 */
package com.telvilia.mobile.common.data.sharedpref;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoTranslateReviewSharedPrefImpl_Factory implements Factory<AutoTranslateReviewSharedPrefImpl> {
  private final Provider<CoupangSharedPref> prefProvider;

  public AutoTranslateReviewSharedPrefImpl_Factory(Provider<CoupangSharedPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public AutoTranslateReviewSharedPrefImpl get() {
    // The wrapper is requested from its provider on each call; whether that returns the same
    // object depends on the scope of the wrapper's own binding.
    return newInstance(prefProvider.get());
  }

  public static AutoTranslateReviewSharedPrefImpl newInstance(CoupangSharedPref pref) {
    return new AutoTranslateReviewSharedPrefImpl(pref);
  }
}
