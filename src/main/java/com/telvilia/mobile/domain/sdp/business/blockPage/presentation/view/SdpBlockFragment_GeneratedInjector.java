/*
 * Entry point installed in the fragment component: Hilt_SdpBlockFragment casts its component to
 * this type and calls the single method to fill an SdpBlockFragment's fields.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SdpBlockFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SdpBlockFragment_GeneratedInjector {
  void injectSdpBlockFragment(SdpBlockFragment sdpBlockFragment);
}
