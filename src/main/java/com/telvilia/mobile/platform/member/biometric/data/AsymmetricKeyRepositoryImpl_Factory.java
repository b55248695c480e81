/*
 * Builds AsymmetricKeyRepositoryImpl for injection from three providers: a BiometricKeyGenerator,
 * an EasyLoginV2KeyGenerator and a KeyStoreWrapper.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.biometric.BiometricKeyGenerator;
import com.telvilia.mobile.platform.member.easyloginv2.key.EasyLoginV2KeyGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AsymmetricKeyRepositoryImpl_Factory implements Factory<AsymmetricKeyRepositoryImpl> {
  private Provider<BiometricKeyGenerator> biometricKeyGeneratorProvider;

  private Provider<EasyLoginV2KeyGenerator> easyLoginV2KeyGeneratorProvider;

  private Provider<KeyStoreWrapper> keyStoreWrapperProvider;

  @Override
  public AsymmetricKeyRepositoryImpl get() {
    // Each get() asks every provider for a value at call time and passes the values in constructor
    // order. A new repository is built on every call, and the providers decide whether its
    // dependencies are shared.
    return newInstance(biometricKeyGeneratorProvider.get(), easyLoginV2KeyGeneratorProvider.get(), keyStoreWrapperProvider.get());
  }

  /**
   * The argument order here must match the AsymmetricKeyRepositoryImpl constructor.
   */
  public static AsymmetricKeyRepositoryImpl newInstance(BiometricKeyGenerator biometricKeyGenerator,
      EasyLoginV2KeyGenerator easyLoginV2KeyGenerator, KeyStoreWrapper keyStoreWrapper) {
    return new AsymmetricKeyRepositoryImpl(biometricKeyGenerator, easyLoginV2KeyGenerator, keyStoreWrapper);
  }
}
