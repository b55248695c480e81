/*
 * Entry point installed in the fragment component; the fragment casts its component to this
 * interface and injects its own members through the single method.
 */
package com.telvilia.mobile.domain.livestream.mylive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyLiveFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyLiveFragment_GeneratedInjector {
  void injectMyLiveFragment(MyLiveFragment fragment);
}
