/*
 * Builds BiometricLoginUseCaseImpl from seven dependencies: a scheduler provider, the biometric
 * and biometric-account repositories, a signer factory, a Base64 encoder, a login helper and the
 * member service. get resolves every provider at call time, casts each result to its expected type
 * and hands them to newInstance, the one place the constructor is called. The scope metadata is
 * empty, so each get builds a fresh instance.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository;
import com.telvilia.mobile.platform.member.security.sign.SignerFactory;
import com.telvilia.mobile.platform.member.service.MemberService;
import com.telvilia.mobile.platform.member.util.Base64Encoder;
import com.telvilia.mobile.platform.member.util.MemberLoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricLoginUseCaseImpl_Factory implements Factory<BiometricLoginUseCaseImpl> {
    /**
     * Providers are held without type arguments, so the casts in get are what tie each field to
     * its dependency type. A provider wired to the wrong binding fails there with a
     * ClassCastException.
     */
    private Provider schedulerProvider;

    private Provider biometricRepositoryProvider;

    private Provider biometricAccountRepositoryProvider;

    private Provider signerFactoryProvider;

    private Provider base64EncoderProvider;

    private Provider memberLoginHelperProvider;

    private Provider memberServiceProvider;

    @Override
    public BiometricLoginUseCaseImpl get() {
        return newInstance((SchedulerProvider) schedulerProvider.get(), (BiometricRepository) biometricRepositoryProvider.get(), (BiometricAccountRepository) biometricAccountRepositoryProvider.get(), (SignerFactory) signerFactoryProvider.get(), (Base64Encoder) base64EncoderProvider.get(), (MemberLoginHelper) memberLoginHelperProvider.get(), (MemberService) memberServiceProvider.get());
    }

    /**
     * Parameter order mirrors the constructor. Adding a constructor dependency needs a new
     * provider field, a cast in get and a parameter here.
     */
    public static BiometricLoginUseCaseImpl newInstance(SchedulerProvider schedulerProvider, BiometricRepository biometricRepository, BiometricAccountRepository biometricAccountRepository, SignerFactory signerFactory, Base64Encoder base64Encoder, MemberLoginHelper memberLoginHelper, MemberService memberService) {
        return new BiometricLoginUseCaseImpl(schedulerProvider, biometricRepository, biometricAccountRepository, signerFactory, base64Encoder, memberLoginHelper, memberService);
    }
}
