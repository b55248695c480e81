/*
 * Entry point installed in the fragment component; the V3 base class casts its component to this
 * type and calls its one method to inject the fragment.
 */
package com.telvilia.mobile.commonui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OptionTableBottomSheetFragmentV3.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface OptionTableBottomSheetFragmentV3_GeneratedInjector {
    void injectOptionTableBottomSheetFragmentV3(OptionTableBottomSheetFragmentV3 fragment);
}
