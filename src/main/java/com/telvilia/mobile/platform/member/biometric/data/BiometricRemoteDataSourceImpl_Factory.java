/*
 * Creates BiometricRemoteDataSourceImpl for injection and hands it the BiometricApi that
 * apiProvider returns at the time get() is called.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricRemoteDataSourceImpl_Factory implements Factory<BiometricRemoteDataSourceImpl> {
  private Provider<BiometricApi> apiProvider;

  @Override
  public BiometricRemoteDataSourceImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static variant for a caller that already holds the api instance.
   */
  public static BiometricRemoteDataSourceImpl newInstance(BiometricApi api) {
    return new BiometricRemoteDataSourceImpl(api);
  }
}
