/*
 * Hilt entry point in the activity component with one method that injects a SimplePlayerActivity.
 * Hilt_SimplePlayerActivity.inject casts its component to this type to call it.
 */
package com.telvilia.mobile.domain.livestream.simpleplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SimplePlayerActivity.class
)
@GeneratedEntryPoint
public interface SimplePlayerActivity_GeneratedInjector {
  void injectSimplePlayerActivity(SimplePlayerActivity simplePlayerActivity);
}
