/*
 * Declares the Hilt entry point in the fragment component that Hilt_LiveSearchFragment.inject()
 * casts to when injecting the live search fragment.
 */
package com.telvilia.mobile.domain.livestream.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LiveSearchFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LiveSearchFragment_GeneratedInjector {
   void injectLiveSearchFragment(LiveSearchFragment fragment);
}
