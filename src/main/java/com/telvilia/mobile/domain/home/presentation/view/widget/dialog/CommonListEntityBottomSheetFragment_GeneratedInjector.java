/*
 * Declares the entry point that the fragment's Hilt component implements, so the fragment base
 * class can cast that component to this type and have the fragment's fields injected.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CommonListEntityBottomSheetFragment.class
)
public interface CommonListEntityBottomSheetFragment_GeneratedInjector {
  void injectCommonListEntityBottomSheetFragment(CommonListEntityBottomSheetFragment commonListEntityBottomSheetFragment);
}
