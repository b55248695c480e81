/*
 * Hilt entry point in the fragment component; Hilt_AIChatBottomSheetFragment.inject casts its
 * component to this interface and calls injectAIChatBottomSheetFragment on the fragment.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIChatBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIChatBottomSheetFragment_GeneratedInjector {
  void injectAIChatBottomSheetFragment(AIChatBottomSheetFragment aIChatBottomSheetFragment);
}
