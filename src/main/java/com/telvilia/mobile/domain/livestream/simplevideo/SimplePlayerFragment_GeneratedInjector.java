/*
 * Hilt entry point in the fragment component with one method that injects a SimplePlayerFragment.
 * Hilt_SimplePlayerFragment.inject casts its component to this type to call it.
 */
package com.telvilia.mobile.domain.livestream.simplevideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SimplePlayerFragment.class
)
@GeneratedEntryPoint
public interface SimplePlayerFragment_GeneratedInjector {
  void injectSimplePlayerFragment(SimplePlayerFragment simplePlayerFragment);
}
