/*
 * Entry point installed in the Hilt fragment component; during attach, Hilt_ExpandRollingFragment
 * casts its component to this type and calls injectExpandRollingFragment so crashlyticsWrapper
 * gets set.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.rolling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ExpandRollingFragment.class)
@GeneratedEntryPoint
public interface ExpandRollingFragment_GeneratedInjector {
  void injectExpandRollingFragment(ExpandRollingFragment expandRollingFragment);
}
