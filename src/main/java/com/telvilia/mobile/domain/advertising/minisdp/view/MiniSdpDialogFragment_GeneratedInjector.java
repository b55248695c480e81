/*
 * Hilt entry point installed in the fragment component. Its single method lets the component
 * inject a MiniSdpDialogFragment, and injectIfNeeded calls it on the cast component.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MiniSdpDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MiniSdpDialogFragment_GeneratedInjector {
  void injectMiniSdpDialogFragment(MiniSdpDialogFragment miniSdpDialogFragment);
}
