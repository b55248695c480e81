/*
 * Supplies the key-set flag for the option table view model, with the HiltViewModelMap KeySet
 * qualifier recorded in its metadata. provide delegates to KeyModule, so the result is always
 * true, and get boxes it with Boolean.valueOf, which yields the cached Boolean.TRUE.
 */
package com.telvilia.mobile.commonui.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class OptionTableBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static boolean provide() {
        return OptionTableBottomSheetViewModel_HiltModules.KeyModule.provideKeySetEnabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    private static final class InstanceHolder {
        static final OptionTableBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptionTableBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
