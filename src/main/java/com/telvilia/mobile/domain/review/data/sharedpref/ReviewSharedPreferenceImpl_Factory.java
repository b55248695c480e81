/*
 * Builds ReviewSharedPreferenceImpl objects. get pulls a shared-preferences wrapper from
 * prefProvider and passes it to newInstance, which runs the constructor. The wrapper is fetched on
 * every get call, so each new object receives whatever the provider returns at that moment.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewSharedPreferenceImpl_Factory implements Factory<ReviewSharedPreferenceImpl> {
  private final Provider<CoupangSharedPref> prefProvider;

  public ReviewSharedPreferenceImpl_Factory(Provider<CoupangSharedPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public ReviewSharedPreferenceImpl get() {
    return newInstance(prefProvider.get());
  }

  public static ReviewSharedPreferenceImpl newInstance(CoupangSharedPref pref) {
    return new ReviewSharedPreferenceImpl(pref);
  }
}
