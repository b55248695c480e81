/*
 * Hilt entry point installed in FragmentComponent, so that component implements it; calling
 * injectMyCoupangFragmentNew on it fills the given fragment's injected members.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MyCoupangFragmentNew.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyCoupangFragmentNew_GeneratedInjector {
    void injectMyCoupangFragmentNew(MyCoupangFragmentNew my_coupang_fragment_new);
}
