/*
 * Entry point installed in the fragment component; the V2 base class casts its component to this
 * type and calls its one method to inject the fragment.
 */
package com.telvilia.mobile.commonui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OptionTableBottomSheetFragmentV2.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface OptionTableBottomSheetFragmentV2_GeneratedInjector {
    void injectOptionTableBottomSheetFragmentV2(OptionTableBottomSheetFragmentV2 fragment);
}
