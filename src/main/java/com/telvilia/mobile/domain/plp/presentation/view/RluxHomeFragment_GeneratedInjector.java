/*
 * Declares the entry point that Hilt installs in FragmentComponent, so the fragment component can
 * inject RluxHomeFragment's fields through its single inject method.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RluxHomeFragment.class
)
public interface RluxHomeFragment_GeneratedInjector {
  void injectRluxHomeFragment(RluxHomeFragment unused);
}
