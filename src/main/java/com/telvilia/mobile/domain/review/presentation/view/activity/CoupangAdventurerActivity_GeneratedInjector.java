/*
 * Hilt entry point in the activity component; Hilt_CoupangAdventurerActivity casts the generated
 * component to it to inject the activity.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CoupangAdventurerActivity.class
)
public interface CoupangAdventurerActivity_GeneratedInjector {
  void injectCoupangAdventurerActivity(CoupangAdventurerActivity coupangAdventurerActivity);
}
