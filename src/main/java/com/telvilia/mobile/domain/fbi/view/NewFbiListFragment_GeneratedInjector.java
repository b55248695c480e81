/*
 * Entry point in the fragment component; Hilt_NewFbiListFragment.injectFragment casts its
 * component to this type to inject a NewFbiListFragment.
 */
package com.telvilia.mobile.domain.fbi.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewFbiListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewFbiListFragment_GeneratedInjector {
  void injectNewFbiListFragment(NewFbiListFragment newFbiListFragment);
}
