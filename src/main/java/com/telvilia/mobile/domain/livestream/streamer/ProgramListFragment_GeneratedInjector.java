/*
 * Hilt entry point installed in the fragment component; the component implements its one method to
 * inject dependencies into a ProgramListFragment instance.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgramListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgramListFragment_GeneratedInjector {
  void injectProgramListFragment(ProgramListFragment programListFragment);
}
