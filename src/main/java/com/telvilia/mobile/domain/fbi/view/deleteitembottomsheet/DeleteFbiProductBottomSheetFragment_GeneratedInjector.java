/*
 * Hilt entry point installed in the fragment component. The generated component implements this
 * interface, and the fragment's base class casts its component to it and calls the single method
 * to inject the bottom sheet.
 */
package com.telvilia.mobile.domain.fbi.view.deleteitembottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeleteFbiProductBottomSheetFragment.class
)
public interface DeleteFbiProductBottomSheetFragment_GeneratedInjector {
  void injectDeleteFbiProductBottomSheetFragment(
      DeleteFbiProductBottomSheetFragment deleteFbiProductBottomSheetFragment);
}
