/*
 * Entry point installed in the fragment component; Hilt_CompassFragment casts its component to
 * this interface and calls its one method to fill CompassFragment's fields.
 */
package com.telvilia.mobile.domain.webview.common.view.compass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompassFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CompassFragment_GeneratedInjector {
  void injectCompassFragment(CompassFragment compassFragment);
}
