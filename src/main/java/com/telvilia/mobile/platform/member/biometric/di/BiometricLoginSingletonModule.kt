/*
 * Wires the biometric login layers into the Hilt singleton component by mapping each interface to
 * its implementation, so use cases, repositories, data sources, key handling and signing all
 * resolve through these bindings. Every @Binds here is also @Singleton, so all injection points
 * share one instance of each implementation for the application's lifetime. The two @Provides
 * functions in the companion are unscoped, so each request builds a new instance. Dagger checks at
 * compile time that each implementation is injectable and that no interface is bound twice.
 */
package com.telvilia.mobile.platform.member.biometric.di

import android.content.Context
import com.telvilia.mobile.platform.member.biometric.BiometricKeyGenerator
import com.telvilia.mobile.platform.member.biometric.BiometricLoginKeyAliasGenerator
import com.telvilia.mobile.platform.member.biometric.CoupangBiometricKeyGenerator
import com.telvilia.mobile.platform.member.biometric.KeyAliasGenerator
import com.telvilia.mobile.platform.member.biometric.data.AndroidKeyStore
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepositoryImpl
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountLocalDataSource
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountLocalDataSourceImpl
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepositoryImpl
import com.telvilia.mobile.platform.member.biometric.data.BiometricApi
import com.telvilia.mobile.platform.member.biometric.data.BiometricRemoteDataSource
import com.telvilia.mobile.platform.member.biometric.data.BiometricRemoteDataSourceImpl
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepositoryImpl
import com.telvilia.mobile.platform.member.biometric.data.KeyStoreWrapper
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCaseImpl
import com.telvilia.mobile.platform.member.cache.MemberSharedPreference
import com.telvilia.mobile.platform.member.network.MemberNetwork
import com.telvilia.mobile.platform.member.security.sign.DefaultSignerFactory
import com.telvilia.mobile.platform.member.security.sign.SignerFactory
import com.telvilia.mobile.platform.member.util.StringGenerator
import com.telvilia.mobile.platform.member.util.UuidStringGenerator
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface BiometricLoginSingletonModule {

  @Binds
  @Singleton
  fun bindUuidStringGenerator(uuidStringGenerator: UuidStringGenerator): StringGenerator

  /**
   * Consumers depend only on KeyStoreWrapper, so replacing this one binding changes the key store
   * used across biometric login.
   */
  @Binds
  @Singleton
  fun bindKeyStoreWrapper(keyStoreWrapper: AndroidKeyStore): KeyStoreWrapper

  @Binds
  @Singleton
  fun bindBiometricKeyGenerator(coupangBiometricKeyGenerator: CoupangBiometricKeyGenerator): BiometricKeyGenerator

  @Binds
  @Singleton
  fun bindBiometricLoginKeyAliasGenerator(biometricLoginKeyAliasGenerator: BiometricLoginKeyAliasGenerator): KeyAliasGenerator

  @Binds
  @Singleton
  fun bindSignerFactory(defaultSignerFactory: DefaultSignerFactory): SignerFactory

  /**
   * Repositories and the use case are singletons too, so any state they keep in memory is shared
   * by every injection point.
   */
  @Binds
  @Singleton
  fun bindAsymmetricKeyRepository(asymmetricKeyRepositoryImpl: AsymmetricKeyRepositoryImpl): AsymmetricKeyRepository

  @Binds
  @Singleton
  fun bindAccountsRepository(biometricAccountRepositoryImpl: BiometricAccountRepositoryImpl): BiometricAccountRepository

  @Binds
  @Singleton
  fun bindGetAccountsUseCase(getBiometricAccountUseCaseImpl: GetBiometricAccountUseCaseImpl): GetBiometricAccountUseCase

  @Binds
  @Singleton
  fun bindBiometricRepository(biometricRepositoryImpl: BiometricRepositoryImpl): BiometricRepository

  @Binds
  @Singleton
  fun bindBiometricRemoteDataSource(biometricRemoteDataSourceImpl: BiometricRemoteDataSourceImpl): BiometricRemoteDataSource

  @Binds
  @Singleton
  fun bindAccountDataSource(biometricAccountLocalDataSourceImpl: BiometricAccountLocalDataSourceImpl): BiometricAccountLocalDataSource

  companion object {

    /**
     * Unscoped, so each injection of BiometricApi calls MemberNetwork.createService again.
     */
    @Provides
    fun provideBiometricApi(): BiometricApi = MemberNetwork.createService(BiometricApi::class.java)

    /**
     * Takes the application context, not an activity, so the wrapper cannot keep an activity
     * alive.
     */
    @Provides
    fun provideSharedPreference(@ApplicationContext context: Context): MemberSharedPreference =
        MemberSharedPreference(context)

  }
}
