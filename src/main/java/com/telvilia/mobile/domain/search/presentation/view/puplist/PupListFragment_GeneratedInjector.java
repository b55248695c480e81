/*
 * Hilt entry point installed in the fragment component. Hilt_PupListFragment casts its generated
 * component to this type to inject a PupListFragment from onAttach.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PupListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PupListFragment_GeneratedInjector {
  void injectPupListFragment(PupListFragment pupListFragment);
}
