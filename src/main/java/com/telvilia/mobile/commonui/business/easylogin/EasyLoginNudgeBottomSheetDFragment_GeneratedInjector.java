/*
 * Declares the entry point, installed in FragmentComponent, through which Hilt injects the members
 * of EasyLoginNudgeBottomSheetDFragment.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EasyLoginNudgeBottomSheetDFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EasyLoginNudgeBottomSheetDFragment_GeneratedInjector {
  /**
   * Casting the fragment's component to this interface and calling this method assigns the
   * fragment's injected fields.
   */
  void injectEasyLoginNudgeBottomSheetDFragment(
      EasyLoginNudgeBottomSheetDFragment easyLoginNudgeBottomSheetDFragment);
}
