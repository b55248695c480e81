/*
 * Declares the Hilt fragment-component entry point that Hilt_LiveSearchRecommendFragment.inject()
 * casts its component to in order to inject the recommend fragment.
 */
package com.telvilia.mobile.domain.livestream.search.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LiveSearchRecommendFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LiveSearchRecommendFragment_GeneratedInjector {
   void injectLiveSearchRecommendFragment(LiveSearchRecommendFragment fragment);
}
