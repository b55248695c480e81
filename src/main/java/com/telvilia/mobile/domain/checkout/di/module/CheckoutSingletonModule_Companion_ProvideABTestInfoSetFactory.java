/*
 * Provides the Set of ABTestInfo entries declared by CheckoutSingletonModule's companion and takes
 * no dependencies. The empty ScopeMetadata leaves the binding unscoped, so each get() calls the
 * companion again instead of reusing an earlier set.
 */
package com.telvilia.mobile.domain.checkout.di.module;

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
public final class CheckoutSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
    @Override // javax.inject.Provider
    public Set<ABTestInfo> get() {
        return provideABTestInfoSet();
    }

    public static Set<ABTestInfo> provideABTestInfoSet() {
        // The raw Set cast restores the collection type after the Preconditions.d call, because
        // the element type is not carried through that call.
        return (Set) Preconditions.d(CheckoutSingletonModule.Companion.provideABTestInfoSet());
    }

    private static final class InstanceHolder {
        static final CheckoutSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new CheckoutSingletonModule_Companion_ProvideABTestInfoSetFactory();

        private InstanceHolder() {
        }
    }
}
