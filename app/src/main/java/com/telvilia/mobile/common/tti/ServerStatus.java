/*
 * Lets a response payload expose an optional server-side latency breakdown.
 */
package com.telvilia.mobile.common.tti;

import org.jetbrains.annotations.Nullable;

public interface ServerStatus {
    @Nullable LatencyMetric getLatencyMetric();
}
