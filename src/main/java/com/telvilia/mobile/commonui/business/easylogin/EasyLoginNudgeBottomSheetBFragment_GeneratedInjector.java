/*
 * Declares the FragmentComponent entry point that lets Hilt inject
 * EasyLoginNudgeBottomSheetBFragment. Hilt_EasyLoginNudgeBottomSheetBFragment casts its component
 * to this type and calls the method once, on attach.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EasyLoginNudgeBottomSheetBFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EasyLoginNudgeBottomSheetBFragment_GeneratedInjector {
  void injectEasyLoginNudgeBottomSheetBFragment(
      EasyLoginNudgeBottomSheetBFragment easyLoginNudgeBottomSheetBFragment);
}
