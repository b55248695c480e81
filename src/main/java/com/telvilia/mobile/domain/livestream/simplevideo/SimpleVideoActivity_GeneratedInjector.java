/*
 * Hilt entry point in the activity component with one method that injects a SimpleVideoActivity.
 * Hilt_SimpleVideoActivity.inject casts its component to this type to call it.
 */
package com.telvilia.mobile.domain.livestream.simplevideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SimpleVideoActivity.class
)
@GeneratedEntryPoint
public interface SimpleVideoActivity_GeneratedInjector {
  void injectSimpleVideoActivity(SimpleVideoActivity simpleVideoActivity);
}
