/*
 * Hilt entry point installed in the fragment component; Hilt_UpperFunnelFragment casts its
 * component to this type and calls injectUpperFunnelFragment to fill the fragment's fields.
 */
package com.telvilia.mobile.domain.search.presentation.view.upperfunnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UpperFunnelFragment.class
)
public interface UpperFunnelFragment_GeneratedInjector {
  void injectUpperFunnelFragment(UpperFunnelFragment upperFunnelFragment);
}
