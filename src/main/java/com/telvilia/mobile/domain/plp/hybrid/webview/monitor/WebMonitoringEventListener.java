/*
 * Callback contract for receiving WebMonitoringEvent objects, one non-null event per call.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor;

import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent;

import org.jetbrains.annotations.NotNull;

public interface WebMonitoringEventListener {

  void onWebMonitoringEvent(@NotNull WebMonitoringEvent event);
}
