/*
 * Extends the web page tracker to send two webview tracking events, a back event and a destroy
 * event. Each carries the mlp domain, the inherited page name and URL, and an active duration
 * computed as the inherited elapsedTime minus creationTime.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.mlp.web.schema.MlpWebviewTrack
import com.telvilia.mobile.domain.mlp.web.view.MlpWebPageTracker

class MlpPageTracker(url: String?, tag: String) : MlpWebPageTracker(url, tag, "mlp_page_tracker") {

    override fun onPageStart() {
        // Nothing is tracked when the page starts.
    }

    fun logPageBack() {
        // Returns without logging once the inherited isReported flag is set; logPageDestroy has no
        // such check and logs on every call.
        if (isReported) return
        val schema = MlpWebviewTrack.Builder()
            .setDomain(MlpSchemaLogger.MLP_DOMAIN)
            .setPageName(pageName)
            .setEventName("mlp_page_back")
            .setTargetUrl(url)
            .setActiveDurationNo(elapsedTime - creationTime)
            .build()
        FluentLogger.createEventBuilder()
            .withSchema(schema)
            .log()
    }

    fun logPageDestroy() {
        val schema = MlpWebviewTrack.Builder()
            .setDomain(MlpSchemaLogger.MLP_DOMAIN)
            .setPageName(pageName)
            .setEventName("mlp_page_destroy")
            .setTargetUrl(url)
            .setActiveDurationNo(elapsedTime - creationTime)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }
}
