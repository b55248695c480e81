/*
 * Collects page events as timestamped strings in memory and sends them together as one
 * URL-tracking log when flushLogs runs. Error popup impressions and clicks are sent at once
 * instead. Only entries recorded before a flush are included, and each flush empties the buffer.
 */
package com.telvilia.mobile.platform.webview.logger

import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.scheme.WebviewErrorPopupClick
import com.telvilia.mobile.platform.webview.scheme.WebviewErrorPopupImpression
import com.telvilia.mobile.platform.webview.scheme.WebviewUrlTracking
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 웹뷰 로깅을 위한 util
 */
object WebViewLogger {

    private val pendingLogs = ArrayList<String>()

    const val CLICK_ACTION_RETRY = "retry"
    const val CLICK_ACTION_CLOSE = "close"

    /**
     * Gives the local time of day with no date, e.g. 14:05:09 becomes "140509".
     */
    private fun formatTime(): String {
        val formatter = SimpleDateFormat("HHmmss")
        val date = formatter.format(Calendar.getInstance().time)
        return date
    }

    fun flushLogs() {
        if (pendingLogs.size > 0) {

            val stringBuilder = StringBuilder()
            stringBuilder.append("[")

            // Each entry gets a trailing comma, so entries "a" and "b" become "[a,b,]".
            pendingLogs.forEach { log ->
                stringBuilder.append(log)
                stringBuilder.append(",")
            }
            stringBuilder.append("]")

            // The buffer is cleared before the log is sent, so entries are not sent again even if
            // sending throws.
            pendingLogs.clear()
            if (stringBuilder.isNotEmpty()) {
                val webviewLog = WebviewUrlTracking.newBuilder()
                    .setUrl(stringBuilder.toString())
                    .build()
                WebViewInit.logInteractor.log(webviewLog)
            }
        }
    }

    fun recordEvent(event: WebViewEvent, url: String?) {
        // Null or empty URLs and any URL containing "javascript" are dropped; otherwise an entry
        // like "140509|NAME url" is buffered, where NAME is the enum constant's name.
        url?.takeUnless { it.isEmpty() || it.contains("javascript") }
            ?.also {
                val time = formatTime()
                val log = "$time|${event.name} $it"
                pendingLogs.add(log)
            }
    }

    fun logErrorPopupClick(
        url: String?,
        pageName: String,
        eventName: String,
        errorCode: String?,
        errorDescription: String?
    ) {
        // Domain is always "webview"; unlike the impression log, the click log also carries the
        // eventName.
        val clickLog = WebviewErrorPopupClick.Builder()
            .setDomain("webview")
            .setPageName(pageName)
            .setEventName(eventName)
            .setErrorCode(errorCode)
            .setErrorDescription(errorDescription)
            .setUrl(url)
            .build()

        WebViewInit.logInteractor.log(clickLog)
    }

    fun logErrorPopupImpression(
        url: String?,
        pageName: String,
        errorCode: String?,
        errorDescription: String?
    ) {
        val clickLog = WebviewErrorPopupImpression.Builder()
            .setDomain("webview")
            .setPageName(pageName)
            .setErrorCode(errorCode)
            .setErrorDescription(errorDescription)
            .setUrl(url)
            .build()

        WebViewInit.logInteractor.log(clickLog)
    }
}
