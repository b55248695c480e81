/*
 * Entry point in the fragment component that the base fragment casts its component to in order to
 * inject a PDBundleSetListFragment.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PDBundleSetListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PDBundleSetListFragment_GeneratedInjector {
  void injectPDBundleSetListFragment(PDBundleSetListFragment pDBundleSetListFragment);
}
