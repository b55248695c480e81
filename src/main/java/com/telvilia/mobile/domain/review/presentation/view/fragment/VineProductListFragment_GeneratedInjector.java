/*
 * Hilt entry point installed in the fragment component, with one method that injects a
 * VineProductListFragment's fields; OriginatingElement links it back to that class.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VineProductListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VineProductListFragment_GeneratedInjector {
  void injectVineProductListFragment(VineProductListFragment vineProductListFragment);
}
