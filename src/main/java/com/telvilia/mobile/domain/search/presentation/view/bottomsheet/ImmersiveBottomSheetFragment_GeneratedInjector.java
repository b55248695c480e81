/*
 * Entry point on the fragment component; Hilt_ImmersiveBottomSheetFragment casts its component to
 * this type to inject an ImmersiveBottomSheetFragment.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImmersiveBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImmersiveBottomSheetFragment_GeneratedInjector {
  /**
   * Reached only from inject, after the injected flag is set.
   */
  void injectImmersiveBottomSheetFragment(ImmersiveBottomSheetFragment immersiveBottomSheetFragment);
}
