/*
 * Declares the Hilt entry point on the fragment component; its implementation of
 * injectQuickViewFragment fills the fields of a QuickViewFragment.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuickViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuickViewFragment_GeneratedInjector {
  void injectQuickViewFragment(QuickViewFragment quickViewFragment);
}
