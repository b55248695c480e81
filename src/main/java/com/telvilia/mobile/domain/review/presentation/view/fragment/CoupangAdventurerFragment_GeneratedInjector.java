/*
 * Hilt entry point, installed in the fragment component, through which that component fills the
 * adventurer fragment's injected fields, such as referrerStore and viewTypeStore.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for the {@link CoupangAdventurerFragment} class. */
@OriginatingElement(
    topLevelClass = CoupangAdventurerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CoupangAdventurerFragment_GeneratedInjector {
  void injectCoupangAdventurerFragment(CoupangAdventurerFragment cls);
}
