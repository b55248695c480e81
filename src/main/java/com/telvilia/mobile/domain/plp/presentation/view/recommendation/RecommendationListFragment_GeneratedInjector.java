/*
 * Entry point installed in Hilt's FragmentComponent; the fragment base casts its component to this
 * interface and calls its single method once per instance, guarded by its injected flag.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RecommendationListFragment.class)
public interface RecommendationListFragment_GeneratedInjector {
    void injectRecommendationListFragment(RecommendationListFragment recommendationListFragment);
}
