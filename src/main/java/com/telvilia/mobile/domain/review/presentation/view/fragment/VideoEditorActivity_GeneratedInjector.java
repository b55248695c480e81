/*
 * Hilt entry point installed in the activity component, with one method that injects a
 * VideoEditorActivity's fields; OriginatingElement links it back to that class.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoEditorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoEditorActivity_GeneratedInjector {
  void injectVideoEditorActivity(VideoEditorActivity videoEditorActivity);
}
