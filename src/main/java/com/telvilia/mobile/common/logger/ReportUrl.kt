/*
 * Sends a URL tracking event through FluentLogger when asked to.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.common.logger.internal.schema.UrlTracking

object ReportUrl {
    fun trackUrl(shouldTrackUrl: Boolean, urlOwner: String, targetWebUrl: String)  {
        // A false flag means nothing is built or sent.
        if (!shouldTrackUrl) {
            return
        }

        val appName = "CoupangAPP"
        val locale = ""
        val actionName = "url_tracking"
        val currentUrl = urlOwner
        val backUrl = targetWebUrl

        // urlOwner becomes the current URL and targetWebUrl the back URL in the event.
        val urlTracking = UrlTracking.Builder(appName, locale, actionName, currentUrl, backUrl).build()
        FluentLogger.createEventBuilder().add(urlTracking).send()
    }
}
