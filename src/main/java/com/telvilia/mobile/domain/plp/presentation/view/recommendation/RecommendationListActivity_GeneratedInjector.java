/*
 * Entry point installed in Hilt's ActivityComponent; the activity base casts its component to this
 * interface and calls its single method to fill RecommendationListActivity's injected fields.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = RecommendationListActivity.class)
public interface RecommendationListActivity_GeneratedInjector {
    void injectRecommendationListActivity(RecommendationListActivity recommendationListActivity);
}
