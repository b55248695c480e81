/*
 * Entry point installed in the fragment component. Hilt_VodFragment casts its generated component
 * to this type and calls injectVodFragment once on attach.
 */
package com.telvilia.mobile.domain.livestream.vod;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VodFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VodFragment_GeneratedInjector {
  void injectVodFragment(VodFragment vodFragment);
}
