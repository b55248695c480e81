/*
 * Entry point installed in Hilt's FragmentComponent. The component implements it, so code holding
 * that component can cast to it and inject a MultiAccountsBottomSheetDialogFragmentV2.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = MultiAccountsBottomSheetDialogFragmentV2.class
)
@GeneratedEntryPoint
public interface MultiAccountsBottomSheetDialogFragmentV2_GeneratedInjector {
  // Fills the given fragment's injectable members from the fragment component.
  void injectMultiAccountsBottomSheetDialogFragmentV2(
      MultiAccountsBottomSheetDialogFragmentV2 multiAccountsBottomSheetDialogFragmentV2);
}
