/*
 * Hilt entry point installed in the fragment component. Hilt_BpvaPlayerFragment casts its
 * component to this interface and calls its one method from inject() to fill BpvaPlayerFragment's
 * injected members.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BpvaPlayerFragment.class
)
public interface BpvaPlayerFragment_GeneratedInjector {
  void injectBpvaPlayerFragment(BpvaPlayerFragment bpvaPlayerFragment);
}
