/*
 * Connects the payment module's webview logging to app loggers. Flushes and URL messages go to
 * WebViewLogger, error logs go to the ErrorCollector instance, and schema models and JavaScript
 * call names are sent as fluent logger events.
 */
package com.telvilia.mobile.business.tw.payment.config

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.webview.common.WebViewLogger
import com.telvilia.mobile.domain.webview.common.schema.WebviewScriptCall
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.monitoring.ErrorCollector
import com.telvilia.mobile.monitoring.ErrorLog
import com.telvilia.mobile.payment.configuration.IWebLogInteractor

class WebViewLogInteractor : IWebLogInteractor {
    override val projectName: String
        get() = "coupang"

    override fun flush() { WebViewLogger.flush() }

    override fun errorLog(errorLog: ErrorLog) {
        ErrorCollector.getInstance().sendLog(errorLog)
    }

    override fun sendLog(model: SchemaModel) {
        FluentLogger.createEventBuilder().withSchema(model).send()
    }

    override fun logWebViewUrl(event: String, url: String?) {
        WebViewLogger.logMessage(event, url)
    }

    /**
     * Wraps the script name in a WebviewScriptCall schema, so it is sent the same way as a model
     * passed to sendLog.
     */
    override fun logJavascriptCall(scriptName: String) {
        FluentLogger.createEventBuilder()
                .withSchema(WebviewScriptCall.builder()
                        .scriptName(scriptName)
                        .build())
                .send()
    }
}
