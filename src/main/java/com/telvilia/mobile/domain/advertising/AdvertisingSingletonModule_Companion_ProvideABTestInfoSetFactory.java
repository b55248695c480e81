/*
 * Dagger factory that supplies the advertising set of ABTestInfo from the companion module; having
 * no dependencies, it needs no providers, and each get() calls the module method again.
 */
package com.telvilia.mobile.domain.advertising;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
    @Override
    public Set<ABTestInfo> get() {
        return provideABTestInfoSet();
    }

    public static Set<ABTestInfo> provideABTestInfoSet() {
        return (Set) Preconditions.d(AdvertisingSingletonModule.Companion.provideABTestInfoSet());
    }

    /**
     * One shared factory object, created by the JVM when this holder class is first touched.
     */
    private static final class InstanceHolder {
        static final AdvertisingSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new AdvertisingSingletonModule_Companion_ProvideABTestInfoSetFactory();
    }
}
