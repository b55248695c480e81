/*
 * Maps the interfaces used by the member login, passkey, biometric and country code to their
 * implementations in the app-wide singleton component. Each abstract @Binds method tells Dagger to
 * satisfy a request for its return type with its parameter's type. No method body ever runs, and
 * Dagger builds the implementation from that type's own binding. Methods marked @Singleton make
 * the component keep one instance for the app's lifetime. The two intent-builder bindings carry no
 * scope here.
 */
package com.telvilia.mobile.platform.member.di;

import com.telvilia.mobile.platform.member.biometric.navigation.RegisterBiometricRemoteIntentBuilder;
import com.telvilia.mobile.platform.member.biometric.navigation.RegisterBiometricRemoteIntentBuilderImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.PasskeyCredentialCheckUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.PasskeyCredentialCheckUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryFileDataSource;
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoLocalDataSource;
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRepository;
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRepositoryImpl;
import com.telvilia.mobile.platform.member.biz.core.login.data.LoginLandingRepositoryImpl;
import com.telvilia.mobile.platform.member.biz.core.login.domain.LoginLandingRepository;
import com.telvilia.mobile.platform.member.biz.core.login.network.CacheLanguageConfigurationProvider;
import com.telvilia.mobile.platform.member.biz.core.login.network.CacheLanguageConfigurationProviderImpl;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProviderImpl;
import com.telvilia.mobile.platform.member.network.schedulers.AppSchedulerProvider;
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider;
import com.telvilia.mobile.platform.member.passkey.GetRegisterPasskeyUrlUseCase;
import com.telvilia.mobile.platform.member.passkey.GetRegisterPasskeyUrlUseCaseImpl;
import com.telvilia.mobile.platform.member.passkey.PasskeyCredentialCheckRepository;
import com.telvilia.mobile.platform.member.passkey.PasskeyCredentialCheckRepositoryImpl;
import com.telvilia.mobile.platform.member.passkey.RegisterPasskeyUrlRepository;
import com.telvilia.mobile.platform.member.passkey.RegisterPasskeyUrlRepositoryImpl;
import com.telvilia.mobile.platform.member.passkey.navigation.PasskeyRemoteIntentBuilder;
import com.telvilia.mobile.platform.member.passkey.navigation.PasskeyRemoteIntentBuilderImpl;
import com.telvilia.mobile.platform.member.util.AndroidBase64Encoder;
import com.telvilia.mobile.platform.member.util.Base64Encoder;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt/Dagger Module - 바인딩
 */
@Module
@InstallIn(SingletonComponent.class)
public interface MemberSingleBindingModule {

	/**
	 * SchedulersProvider resolves to AppSchedulerProvider and is reused across the app.
	 * SingletonEntryPoint hands this same binding to code that is not constructor-injected.
	 */
	@Singleton
	@Binds
	@NotNull
	SchedulersProvider bindSchedulersProvider(@NotNull AppSchedulerProvider schedulerProvider);

	/**
	 * This binding adds no scope, so each injection of PasskeyRemoteIntentBuilder asks Dagger for
	 * a PasskeyRemoteIntentBuilderImpl again. Any reuse depends only on how the implementation
	 * class is bound.
	 */
	@Binds
	@NotNull
	PasskeyRemoteIntentBuilder bindPasskeyRemoteIntentBuilder(@NotNull PasskeyRemoteIntentBuilderImpl passkeyRemoteIntentBuilder);

	/**
	 * Like the passkey builder above, this binding is unscoped, so reuse depends only on how
	 * RegisterBiometricRemoteIntentBuilderImpl itself is bound.
	 */
	@Binds
	@NotNull
	RegisterBiometricRemoteIntentBuilder bindRegisterBiometricRemoteIntentBuilder(@NotNull RegisterBiometricRemoteIntentBuilderImpl registerBiometricRemoteIntentBuilder);

	/**
	 * The passkey credential check is split into this repository binding and a separate use-case
	 * binding below. The component caches one instance of each.
	 */
	@Binds
	@Singleton
	@NotNull
	PasskeyCredentialCheckRepository bindPasskeyCredentialCheckRepository(@NotNull PasskeyCredentialCheckRepositoryImpl passkeyCredentialCheckRepository);

	@Binds
	@Singleton
	@NotNull
	PasskeyCredentialCheckUseCase bindPasskeyCredentialCheckUseCase(@NotNull PasskeyCredentialCheckUseCaseImpl passkeyCredentialCheckUseCase);

	/**
	 * SingletonEntryPoint also returns this same singleton, to callers that cannot use constructor
	 * injection.
	 */
	@Binds
	@Singleton
	@NotNull
	LoginLandingRepository bindLoginLandingRepository(@NotNull LoginLandingRepositoryImpl loginLandingRepository);

	/**
	 * The cached and uncached language configuration providers are separate interfaces with
	 * separate singletons. Injecting one never yields the other's instance.
	 */
	@Binds
	@Singleton
	@NotNull
	CacheLanguageConfigurationProvider bindCacheLanguageConfigurationProvider(@NotNull CacheLanguageConfigurationProviderImpl cacheLanguageConfigurationProvider);

	@Binds
	@Singleton
	@NotNull
	LanguageConfigurationProvider bindLanguageConfigurationProvider(@NotNull LanguageConfigurationProviderImpl languageConfigurationProvider);

	/**
	 * The registration URL lookup follows the same pairing as the credential check: one singleton
	 * repository and one singleton use case.
	 */
	@Binds
	@Singleton
	@NotNull
	RegisterPasskeyUrlRepository bindRegisterPasskeyUrlRepository(@NotNull RegisterPasskeyUrlRepositoryImpl registerPasskeyUrlRepository);

	@Binds
	@Singleton
	@NotNull
	GetRegisterPasskeyUrlUseCase bindGetRegisterPasskeyUrlUseCase(@NotNull GetRegisterPasskeyUrlUseCaseImpl registerPasskeyUrlUseCase);

	@Binds
	@Singleton
	@NotNull
	CountryInfoRepository bindCountryInfoRepository(@NotNull CountryInfoRepositoryImpl countryInfoRepository);

	/**
	 * CountryFileDataSource satisfies the local country data source. The remote counterpart is not
	 * bound here; a provider method in MemberSingletonProvidingModule supplies it.
	 */
	@Binds
	@Singleton
	@NotNull
	CountryInfoLocalDataSource bindCountryInfoLocalDataSource(@NotNull CountryFileDataSource countryFileDataSource);

	/**
	 * Base64Encoder resolves to AndroidBase64Encoder, which is kept as one shared instance.
	 */
	@Binds
	@Singleton
	@NotNull
	Base64Encoder bindAndroidBase64Encoder(@NotNull AndroidBase64Encoder androidBase64Encoder);
}
