/*
 * Creates BiometricAccountRepositoryImpl for injection, resolving its single constructor
 * dependency, a BiometricAccountLocalDataSource, from sourceProvider each time get() is called.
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
public final class BiometricAccountRepositoryImpl_Factory implements Factory<BiometricAccountRepositoryImpl> {
  private Provider<BiometricAccountLocalDataSource> sourceProvider;

  @Override
  public BiometricAccountRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static form for a caller that already holds the data source.
   */
  public static BiometricAccountRepositoryImpl newInstance(
      BiometricAccountLocalDataSource source) {
    return new BiometricAccountRepositoryImpl(source);
  }
}
