/*
 * Tracker contract that accepts widget impressions as nullable typed data or as non-null
 * WidgetInfo, plus a sendLogging call.
 */
package com.telvilia.mobile.commonui.rds.metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PageWidgetImpressionTracker<I> {
  void addWidgetImpression(@Nullable I widgetData);
  
  void addCustomWidgetImpression(@NotNull WidgetInfo widgetInfo);
  
  void sendLogging();
}
