/*
 * Supplies the Boolean from KeyModule.provide under the HiltViewModelMap.KeySet qualifier. get
 * boxes the result of provideKey, so every call yields true.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class CartWishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    // Holder idiom: the single factory instance is created when InstanceHolder is first loaded.
    private static final class InstanceHolder {
        static final CartWishViewModel_HiltModules_KeyModule_ProvideFactory factoryInstance = new CartWishViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static boolean provideKey() {
        return CartWishViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provideKey();
    }
}
