/*
 * Dagger factory for BiometricLoginKeyAliasGenerator: get pulls a MemberInfoCache from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.platform.member.biometric;

import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricLoginKeyAliasGenerator_Factory implements Factory<BiometricLoginKeyAliasGenerator> {
    private Provider<MemberInfoCache> cacheProvider;

    @Override
    public BiometricLoginKeyAliasGenerator get() {
        return newInstance(this.cacheProvider.get());
    }

    /**
     * Being static, it lets callers build the generator directly from a cache they supply, without
     * using the provider.
     */
    public static BiometricLoginKeyAliasGenerator newInstance(MemberInfoCache memberInfoCache) {
        return new BiometricLoginKeyAliasGenerator(memberInfoCache);
    }
}
