/*
 * Supplies a fragment-scoped HorizontalSectionViewScrollPositionUIController by asking
 * PlpTmpFragmentModule to create one; it needs no dependency beyond the module instance itself.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpTmpFragmentModule_ProvideScrollPositionHelperFactory implements
        Factory<HorizontalSectionViewScrollPositionUIController> {
    private PlpTmpFragmentModule moduleProvider;

    public static HorizontalSectionViewScrollPositionUIController proxyProvideScrollPositionHelper(
            PlpTmpFragmentModule instance) {
        return Preconditions.d(instance.createHorizontalSectionViewScrollPositionUIController());
    }

    @Override
    public HorizontalSectionViewScrollPositionUIController get() {
        return proxyProvideScrollPositionHelper(moduleProvider);
    }
}
