/*
 * Hilt entry point in the activity component with one injection method for
 * BackToForegroundActivity, through which the activity's fields are filled from that component.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackToForegroundActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BackToForegroundActivity_GeneratedInjector {
  void injectBackToForegroundActivity(BackToForegroundActivity backToForegroundActivity);
}
