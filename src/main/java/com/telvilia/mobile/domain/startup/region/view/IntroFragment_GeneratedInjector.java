/*
 * Hilt entry point installed in the FragmentComponent; Hilt_IntroFragment.inject casts the
 * generated component to this interface and calls injectIntroFragment to fill the fragment's
 * fields.
 */
package com.telvilia.mobile.domain.startup.region.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated injector in {@link IntroFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = IntroFragment.class
)
public interface IntroFragment_GeneratedInjector {
  void injectIntroFragment(IntroFragment introFragment);
}
