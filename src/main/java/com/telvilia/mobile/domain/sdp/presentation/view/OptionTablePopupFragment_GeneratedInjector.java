/*
 * Declares the entry point, installed in the fragment component, whose single method injects
 * fields into an OptionTablePopupFragment instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = OptionTablePopupFragment.class)
public interface OptionTablePopupFragment_GeneratedInjector {
  void injectOptionTablePopupFragment(OptionTablePopupFragment optionTablePopupFragment);
}
