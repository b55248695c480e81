/*
 * Hilt entry point in FragmentComponent. Hilt_NudgeRecommendationDialog.injectDialog casts the
 * fragment component to this type and calls its single method with the dialog.
 */
package com.telvilia.mobile.domain.livestream.liveroom.nudge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = NudgeRecommendationDialog.class
)
public interface NudgeRecommendationDialog_GeneratedInjector {
   void injectNudgeRecommendationDialog(NudgeRecommendationDialog dialog);
}
