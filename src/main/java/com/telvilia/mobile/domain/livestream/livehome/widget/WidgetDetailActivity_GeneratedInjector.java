/*
 * Hilt entry point installed in the activity component. Calling its single method injects the
 * Dagger-provided fields of a WidgetDetailActivity instance.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WidgetDetailActivity.class
)
public interface WidgetDetailActivity_GeneratedInjector {
  void injectWidgetDetailActivity(WidgetDetailActivity widgetDetailActivity);
}
