/*
 * Hilt entry point in FragmentComponent; Hilt_HomeFragment casts its generated component to this
 * type and calls injectHomeFragment to fill HomeFragment's injected members.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
