/*
 * Callback contract that receives one non-null WebTtiEvent per call.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti;

import com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti.dto.WebTtiEvent;

import org.jetbrains.annotations.NotNull;

public interface WebViewTtiEventListener {

  void onWebViewTtiEvent(@NotNull WebTtiEvent event);
}
