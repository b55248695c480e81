/*
 * A Hilt entry point in the fragment component for LiveDefaultPopupFragment.
 * Hilt_LiveDefaultPopupFragment.inject reaches it by casting itself to
 * GeneratedComponentManagerHolder.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LiveDefaultPopupFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LiveDefaultPopupFragment_GeneratedInjector {
   void injectLiveDefaultPopupFragment(LiveDefaultPopupFragment fragment);
}
