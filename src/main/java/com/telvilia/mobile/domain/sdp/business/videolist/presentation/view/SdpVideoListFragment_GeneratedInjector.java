/*
 * Declares the entry point in the fragment component through which the video list fragment's
 * fields are injected, called by the fragment's guarded inject method.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SdpVideoListFragment.class)
@GeneratedEntryPoint
public interface SdpVideoListFragment_GeneratedInjector {
    void injectSdpVideoListFragment(SdpVideoListFragment sdpVideoListFragment);
}
