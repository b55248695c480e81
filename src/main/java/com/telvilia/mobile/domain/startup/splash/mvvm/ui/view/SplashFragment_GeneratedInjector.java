/*
 * Hilt entry point installed in the fragment component. Hilt_SplashFragment casts its generated
 * component to this type and calls injectSplashFragment to fill SplashFragment's fields.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
