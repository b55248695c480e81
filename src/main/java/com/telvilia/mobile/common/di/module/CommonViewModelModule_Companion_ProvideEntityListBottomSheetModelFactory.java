/*
 * Dagger factory that yields the EntityListBottomSheetModel for view model injection by delegating
 * to CommonViewModelModule's companion; it keeps no state, so get() and the static method give the
 * same kind of result.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.presentation.model.EntityListBottomSheetModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class CommonViewModelModule_Companion_ProvideEntityListBottomSheetModelFactory implements Factory<EntityListBottomSheetModel> {
    @Override
    public EntityListBottomSheetModel get() {
        return provideEntityListBottomSheetModel();
    }

    public static EntityListBottomSheetModel provideEntityListBottomSheetModel() {
        return Preconditions.d(CommonViewModelModule.companion.provideEntityListBottomSheetModel());
    }

    /**
     * Holder idiom: the JVM initializes this nested class on first access, creating the one shared
     * factory instance only then.
     */
    private static final class InstanceHolder {
        private static final CommonViewModelModule_Companion_ProvideEntityListBottomSheetModelFactory INSTANCE = new CommonViewModelModule_Companion_ProvideEntityListBottomSheetModelFactory();
    }
}
