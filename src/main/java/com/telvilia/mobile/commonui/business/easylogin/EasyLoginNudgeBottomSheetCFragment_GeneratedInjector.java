/*
 * Declares the FragmentComponent entry point that lets Hilt inject
 * EasyLoginNudgeBottomSheetCFragment. Hilt_EasyLoginNudgeBottomSheetCFragment casts its component
 * to this type and calls the method once, on attach.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EasyLoginNudgeBottomSheetCFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EasyLoginNudgeBottomSheetCFragment_GeneratedInjector {
  void injectEasyLoginNudgeBottomSheetCFragment(
      EasyLoginNudgeBottomSheetCFragment easyLoginNudgeBottomSheetCFragment);
}
