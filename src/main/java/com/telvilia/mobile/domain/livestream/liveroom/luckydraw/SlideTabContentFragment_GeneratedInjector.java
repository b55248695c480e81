/*
 * Declares a Hilt entry point in the fragment component. The component uses it to inject
 * dependencies into a SlideTabContentFragment instance.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class})
@OriginatingElement(
    topLevelClass = SlideTabContentFragment.class
)
@GeneratedEntryPoint
public interface SlideTabContentFragment_GeneratedInjector {
  void injectSlideTabContentFragment(SlideTabContentFragment slideTabContentFragment);
}
