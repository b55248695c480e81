/*
 * Singleton that reports whether widget-level events are switched on by a feature flag.
 */
package com.telvilia.mobile.common.event;

import com.telvilia.mobile.platform.featureflag.FeatureFlagClient;

import org.jetbrains.annotations.NotNull;

public final class WidgetLevelEventsFeature {
  @NotNull
  public static final WidgetLevelEventsFeature INSTANCE = new WidgetLevelEventsFeature();
  
  public final boolean isEnabled() {
    // Asks the shared flag client for "Enable Widget Level Events", passing true and the other
    // arguments as fixed values.
    return FeatureFlagClient.isEnabled(FeatureFlagClient.Companion.getInstance(), "Enable Widget Level Events", true, null, null, 12, null);
  }
  
  private WidgetLevelEventsFeature() {}
}
