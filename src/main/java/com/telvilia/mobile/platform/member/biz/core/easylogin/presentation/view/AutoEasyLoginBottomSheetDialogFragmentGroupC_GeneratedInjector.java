/*
 * Hilt entry point installed in the fragment component. The group C fragment's generated base
 * class casts its component to this type and calls the single method to fill the fragment's
 * injected fields.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoEasyLoginBottomSheetDialogFragmentGroupC.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoEasyLoginBottomSheetDialogFragmentGroupC_GeneratedInjector {
  void injectAutoEasyLoginBottomSheetDialogFragmentGroupC(
      AutoEasyLoginBottomSheetDialogFragmentGroupC autoEasyLoginBottomSheetDialogFragmentGroupC);
}
