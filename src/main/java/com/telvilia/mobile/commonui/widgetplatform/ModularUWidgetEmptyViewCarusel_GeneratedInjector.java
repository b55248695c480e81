/*
 * Entry point installed in Hilt's view component, through which ModularUWidgetEmptyViewCarusel
 * receives its dependencies.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ModularUWidgetEmptyViewCarusel.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ModularUWidgetEmptyViewCarusel_GeneratedInjector {
  /**
   * Called from the base class's inject with the view itself, at most once per view.
   */
  void injectModularUWidgetEmptyViewCarusel(
      ModularUWidgetEmptyViewCarusel modularUWidgetEmptyViewCarusel);
}
