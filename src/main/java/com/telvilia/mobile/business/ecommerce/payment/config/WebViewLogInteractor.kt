/*
 * Routes the payment web view's logging calls to the app's loggers. URL events and flushing go to
 * WebViewLogger, while script calls and schema models are sent as events through FluentLogger.
 * Error logs go to the ErrorCollector singleton.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.webview.common.WebViewLogger
import com.telvilia.mobile.domain.webview.common.schema.WebviewScriptCall
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.monitoring.ErrorCollector
import com.telvilia.mobile.monitoring.ErrorLog
import com.telvilia.mobile.payment.configuration.IWebLogInteractor

/**
 * WebViewLogInteractor
 * IWebLogInteractor 구현
 */
class WebViewLogInteractor : IWebLogInteractor {

    override fun getProjectName(): String = "coupang"

    override fun logWebViewUrl(event: String, url: String?) {
        WebViewLogger.logMessage(event, url)
    }

    override fun logJavascriptCall(scriptName: String) {
        // Each script call is sent as its own WebviewScriptCall event that carries only the script
        // name.
        val webviewScriptCall = WebviewScriptCall.builder()
            .setScriptName(scriptName)
            .build()
        FluentLogger.createEventBuilder().withModel(webviewScriptCall).send()
    }

    override fun flush() {
        WebViewLogger.flush()
    }

    override fun errorLog(errorLog: ErrorLog) {
        ErrorCollector.getInstance().sendLog(errorLog)
    }

    /**
     * Schema models are sent unchanged, the same way PaymentLogger sends its EventModel.
     */
    override fun sendLog(model: SchemaModel) {
        FluentLogger.createEventBuilder().withModel(model).send()
    }
}
