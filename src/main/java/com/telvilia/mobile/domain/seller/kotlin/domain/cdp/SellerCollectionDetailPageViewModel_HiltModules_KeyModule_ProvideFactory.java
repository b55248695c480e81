/*
 * Exposes the key module's constant through a Dagger factory. The static provide() and get() both
 * delegate to KeyModule.provide(), so each returns true. The qualifier marks this value as part of
 * the key set of the Hilt view model map.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SellerCollectionDetailPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static boolean provide() {
        return SellerCollectionDetailPageViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    private static final class InstanceHolder {
        static final SellerCollectionDetailPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerCollectionDetailPageViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
