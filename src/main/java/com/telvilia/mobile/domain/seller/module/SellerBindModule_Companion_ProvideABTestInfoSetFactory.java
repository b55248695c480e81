/*
 * Generated factory that supplies the seller A/B test info set. get() forwards to the static
 * provide method, which asks SellerBindModule's companion for a newly built set and passes it
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SellerBindModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
    @Override
    public Set<ABTestInfo> get() {
        return provideABTestInfoSet();
    }

    public static Set<ABTestInfo> provideABTestInfoSet() {
        return Preconditions.d(SellerBindModule.companion.provideABTestInfoSet());
    }

    /**
     * Holder idiom: the single instance is created only when this nested class is first
     * initialized.
     */
    private static final class InstanceHolder {
        static final SellerBindModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new SellerBindModule_Companion_ProvideABTestInfoSetFactory();
    }
}
