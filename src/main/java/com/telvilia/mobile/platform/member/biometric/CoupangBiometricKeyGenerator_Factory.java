/*
 * Dagger factory for the biometric key generator. get reads a KeyAliasGenerator and then a
 * StringGenerator from their providers and passes both to newInstance, which hands them to the
 * constructor in that same order.
 */
package com.telvilia.mobile.platform.member.biometric;

import com.telvilia.mobile.platform.member.util.StringGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoupangBiometricKeyGenerator_Factory implements Factory<CoupangBiometricKeyGenerator> {
    private Provider<KeyAliasGenerator> keyAliasGeneratorProvider;
    private Provider<StringGenerator> stringGeneratorProvider;

    @Override
    public CoupangBiometricKeyGenerator get() {
        return newInstance(this.keyAliasGeneratorProvider.get(), this.stringGeneratorProvider.get());
    }

    /**
     * Builds the generator directly from collaborators the caller supplies, without the providers.
     */
    public static CoupangBiometricKeyGenerator newInstance(KeyAliasGenerator keyAliasGenerator, StringGenerator stringGenerator) {
        return new CoupangBiometricKeyGenerator(keyAliasGenerator, stringGenerator);
    }
}
