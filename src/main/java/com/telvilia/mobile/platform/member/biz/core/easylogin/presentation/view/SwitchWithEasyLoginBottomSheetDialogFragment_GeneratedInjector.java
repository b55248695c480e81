/*
 * Installed in FragmentComponent, which implements it;
 * Hilt_SwitchWithEasyLoginBottomSheetDialogFragment.injectFragment casts its component to this
 * type.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = SwitchWithEasyLoginBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
public interface SwitchWithEasyLoginBottomSheetDialogFragment_GeneratedInjector {
  // Called at most once per instance, guarded by that base class's injected flag.
  void injectSwitchWithEasyLoginBottomSheetDialogFragment(
      SwitchWithEasyLoginBottomSheetDialogFragment switchWithEasyLoginBottomSheetDialogFragment);
}
