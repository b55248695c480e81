/*
 * Entry point in Hilt's view component that ModularWidgetUDynamicLayout's base casts to for
 * injection.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ModularWidgetUDynamicLayout.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ModularWidgetUDynamicLayout_GeneratedInjector {
  /**
   * Receives the view from its base class's inject, at most once per instance.
   */
  void injectModularWidgetUDynamicLayout(ModularWidgetUDynamicLayout modularWidgetUDynamicLayout);
}
