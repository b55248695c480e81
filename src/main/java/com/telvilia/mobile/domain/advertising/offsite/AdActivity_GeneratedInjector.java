/*
 * Hilt entry point installed in the activity component: Hilt_AdActivity casts its component to
 * this interface and calls injectAdActivity to fill the activity's injected members.
 */
package com.telvilia.mobile.domain.advertising.offsite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AdActivity_GeneratedInjector {
  void injectAdActivity(AdActivity _activity);
}
