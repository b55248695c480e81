package com.telvilia.mobile.commonui.rds.metrics;

import org.jetbrains.annotations.NotNull;

public interface WidgetInfoAdapter<I> {
  /**
   * Must never return null, whatever widget is passed in.
   */
  @NotNull
  WidgetInfo getWidgetInfo(I widget);
}
