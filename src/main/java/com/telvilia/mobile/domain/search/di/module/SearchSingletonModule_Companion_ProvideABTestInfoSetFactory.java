/*
 * Supplies a Set of ABTestInfo with no inputs. get() forwards to the static method, which takes
 * the set from SearchSingletonModule.Companion.provideABTestInfoSet(), passes it through
 * Preconditions.d and casts it back.
 */
package com.telvilia.mobile.domain.search.di.module;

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
public final class SearchSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
    @Override
    public Set<ABTestInfo> get() {
        return provideABTestInfoSet();
    }

    public static Set<ABTestInfo> provideABTestInfoSet() {
        // The cast is to raw Set, which the return type then treats as Set<ABTestInfo>. No check
        // of the elements happens here.
        return (Set) Preconditions.d(SearchSingletonModule.Companion.provideABTestInfoSet());
    }

    private static final class InstanceHolder {
        static final SearchSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new SearchSingletonModule_Companion_ProvideABTestInfoSetFactory();
    }
}
