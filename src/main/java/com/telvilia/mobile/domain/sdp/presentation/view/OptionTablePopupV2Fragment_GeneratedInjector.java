/*
 * Declares the entry point, installed in the fragment component, whose single method injects
 * fields into an OptionTablePopupV2Fragment instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = OptionTablePopupV2Fragment.class)
public interface OptionTablePopupV2Fragment_GeneratedInjector {
  void injectOptionTablePopupV2Fragment(OptionTablePopupV2Fragment optionTablePopupV2Fragment);
}
