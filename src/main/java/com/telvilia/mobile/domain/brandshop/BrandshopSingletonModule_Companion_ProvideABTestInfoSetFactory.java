/*
 * Dagger factory that supplies the brand shop's set of ABTestInfo entries. Both get() and the
 * static provideABTestInfoSet() call the module companion through Preconditions.d each time, so
 * this factory keeps no state or cached set.
 */
package com.telvilia.mobile.domain.brandshop;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrandshopSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
    @Override
    public Set<ABTestInfo> get() {
        return provideABTestInfoSet();
    }

    public static Set<ABTestInfo> provideABTestInfoSet() {
        return Preconditions.d(BrandshopSingletonModule.Companion.provideABTestInfoSet());
    }

    /**
     * The holder idiom creates INSTANCE only when InstanceHolder is first touched, and class
     * initialisation makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final BrandshopSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new BrandshopSingletonModule_Companion_ProvideABTestInfoSetFactory();
    }
}
