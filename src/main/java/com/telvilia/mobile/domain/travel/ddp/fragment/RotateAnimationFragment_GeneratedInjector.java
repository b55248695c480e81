/*
 * Entry-point interface installed in the fragment component; Hilt_RotateAnimationFragment casts
 * its component to this type and calls the single method once per instance.
 */
package com.telvilia.mobile.domain.travel.ddp.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RotateAnimationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RotateAnimationFragment_GeneratedInjector {
  void injectRotateAnimationFragment(RotateAnimationFragment rotateAnimationFragment);
}
