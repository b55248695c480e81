/*
 * Supplies each web view with a new AdWebViewEnrichedTracking built from the given event id and
 * base time, so trackings never share timeline state.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched.webview

import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTracking
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider
import javax.inject.Singleton

@Singleton
class WebViewAdTrackingProviderImpl : WebViewAdTrackingProvider {
  override fun createTracking(eventId: String, baseTime: Long): WebViewAdTracking {
    return AdWebViewEnrichedTracking(eventId, baseTime)
  }
}
