/*
 * Creates BiometricLocalDataSource for injection from a MemberSharedPreference, which is fetched
 * from preferenceProvider on each get(), so the provider decides whether instances share one
 * preference object.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.cache.MemberSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricLocalDataSource_Factory implements Factory<BiometricLocalDataSource> {
  private Provider<MemberSharedPreference> preferenceProvider;

  @Override
  public BiometricLocalDataSource get() {
    return newInstance(preferenceProvider.get());
  }

  /**
   * Builds the data source directly from a preference the caller has already resolved.
   */
  public static BiometricLocalDataSource newInstance(MemberSharedPreference preference) {
    return new BiometricLocalDataSource(preference);
  }
}
