/*
 * Declares the fragment-component entry point whose single method fills the injected fields of a
 * BundleAttributeListFragment; the component Hilt builds for FragmentComponent implements it.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BundleAttributeListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BundleAttributeListFragment_GeneratedInjector {
  void injectBundleAttributeListFragment(BundleAttributeListFragment bundleAttributeListFragment);
}
