/*
 * Entry point installed in FragmentComponent. Hilt_GenericBottomSheetFragment casts its component
 * to this interface and calls injectGenericBottomSheetFragment once to fill the fragment's
 * dependencies.
 */
package com.telvilia.mobile.commonui.fragment.genericbottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = GenericBottomSheetFragment.class
)
public interface GenericBottomSheetFragment_GeneratedInjector {
  void injectGenericBottomSheetFragment(GenericBottomSheetFragment genericBottomSheetFragment);
}
