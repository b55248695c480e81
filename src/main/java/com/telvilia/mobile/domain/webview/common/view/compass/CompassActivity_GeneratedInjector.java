/*
 * Entry point installed in the activity component whose one method lets the activity's component
 * set the injected fields of a CompassActivity instance.
 */
package com.telvilia.mobile.domain.webview.common.view.compass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompassActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CompassActivity_GeneratedInjector {
  void injectCompassActivity(CompassActivity compassActivity);
}
