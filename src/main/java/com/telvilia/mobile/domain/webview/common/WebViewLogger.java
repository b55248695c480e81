/*
 * Records web view activity for analytics in two ways. Navigation events and free-form messages
 * are buffered as timestamped text in one static list shared by every caller. Nothing in that list
 * is sent until flush() joins the entries into a single tracking event and empties the list.
 * Failure metrics and error-popup click and impression events skip the buffer and are sent at once
 * through FluentLogger, each built with its own schema builder. logFailMetric sends only when the
 * web view A/B test switch is on.
 */
package com.telvilia.mobile.domain.webview.common;

import android.net.Uri;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.webview.common.schema.MobileWebviewFailMetric;
import com.telvilia.mobile.domain.webview.common.schema.WebviewErrorPopupClick;
import com.telvilia.mobile.domain.webview.common.schema.WebviewErrorPopupImpression;
import com.telvilia.mobile.domain.webview.common.schema.WebviewUrlTracking;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class WebViewLogger
{
    /**
     * Raw list of pending entries of the form HHmmss|code text. It is static, so entries from
     * every caller collect here until the next flush().
     */
    static List pendingLogs = new ArrayList();

    public static final String DOMAIN_WEBVIEW_COMMON = "webview-common";
    public static final String DOMAIN_CHECKOUT = "checkout";

    public final static String WEBVIEW_ERROR_TARGET_DEFAULT = "Error";
    public final static String WEBVIEW_ERROR_TARGET_HTTP = "HttpError";
    public final static String WEBVIEW_ERROR_TARGET_SSL = "SslError";
    public final static String CLICK_ACTION_RETRY = "retry";
    public final static String CLICK_ACTION_CLOSE = "close";

    public static enum WebViewEvent
    {
        Load("init")
        , PageStarted("start")
        , PageFinished("finish")
        , Error("error")
        , JsAlert("alert")
        , JsConfirm("confirm");

        /**
         * Short code written into each entry in place of the constant's name, e.g. PageFinished
         * writes finish and Load writes init.
         */
        String name;
        WebViewEvent(String name)
        {
            this.name = name;
        }
    }

    /**
     * Joins every pending entry with a comma after each one, including the last, inside brackets:
     * entries A and B give [A,B,]. Does nothing when the list is empty.
     */
    public static void flush()
    {
        if (pendingLogs.size() > 0)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (String log : (List<String>) pendingLogs)
            {
                sb.append(log);
                sb.append(",");
            }
            sb.append("]");
            // The list is emptied before the event is sent, so entries logged after this point go
            // into the next batch.
            pendingLogs.clear();
            if (StringExtentionsKt.isNullOrBlank(sb.toString()) == false)
            {
                final WebviewUrlTracking webviewUrlTracking = WebviewUrlTracking.builder()
                        .setUrlLog(sb.toString())
                        .build();
                FluentLogger.createEventBuilder()
                        .setSchema(webviewUrlTracking)
                        .send();
            }
        }
    }

    private static String formatTimestamp()
    {
        // Time of day only, in the default time zone: 14:05:09 gives 140509. Entries therefore
        // carry no date.
        SimpleDateFormat format = new SimpleDateFormat("HHmmss");
        java.util.Date now = Calendar.getInstance().getTime();
        return format.format(now);
    }

    /**
     * Adds one entry such as 140509|finish /cart, using the event's short code. Null or blank URLs
     * are dropped, as are URLs starting with javascript; that check is case-sensitive.
     */
    public static void logEvent(WebViewEvent event, String url)
    {
        if (StringExtentionsKt.isNullOrBlank(url) == false && url.startsWith("javascript") == false)
        {
            pendingLogs.add(new StringBuilder(WebViewLogger.formatTimestamp())
                    .append("|")
                    .append(event.name)
                    .append(" ")
                    .append(url)
                    .toString());
        }
    }

    /**
     * Same format and filters as logEvent, but the caller supplies the event text directly:
     * logMessage("redirect", "/a") at 14:05:09 adds 140509|redirect /a.
     */
    public static void logMessage(String event, String msg)
    {
        if (StringExtentionsKt.isNullOrBlank(msg) == false && msg.startsWith("javascript") == false)
        {
            pendingLogs.add(new StringBuilder(WebViewLogger.formatTimestamp())
                    .append("|")
                    .append(event)
                    .append(" ")
                    .append(msg)
                    .toString());
        }
    }

    public static void logFailMetric(final String errorTarget, final String errorCode, final String errorMsg, final Uri uri, final String title)
    {
        // Sends nothing unless the web view A/B test switch is on.
        if (WebViewABTest.INSTANCE.isSendWebViewErrorLogEnabled()) {
            String url = "";
            String queryString = "";
            // A null uri leaves both url and query empty; a URL with no query string also leaves
            // the query empty.
            if (uri != null) {
                url = uri.toString();
                queryString = uri.getQuery();
                if (queryString == null) {
                    queryString = "";
                }
            }

            // urlWithoutQuery removes every occurrence of the query text but keeps the question
            // mark: /p?a=1 gives /p?, and an empty query leaves the URL unchanged. errorType reads
            // [HttpError] Code: 404, or ends right after Code: when errorCode is null.
            final MobileWebviewFailMetric.Builder builder = new MobileWebviewFailMetric.Builder()
                    .setErrorTarget(errorTarget)
                    .setEventName("mobile_webview_fail")
                    .setErrorCode(errorCode)
                    .setErrorDescription(errorMsg)
                    .setUrl(url)
                    .setUrlWithoutQuery(url.replace(queryString, ""))
                    .setTitle(title)
                    .setErrorType(String.format("[%s] Code: %s", errorTarget, errorCode == null ? "" : errorCode));

            FluentLogger.createEventBuilder()
                    .setSchema(builder.build())
                    .send();
        }
    }

    /**
     * Sent immediately, not buffered. Arguments land in differently named fields: where becomes
     * the event name, what the error code, and clickAction, such as retry or close, the url field.
     */
    public static void logErrorPopupClick(final String clickAction, final String domain, final String pageName,
                                          final String where, final String what, final String errorDescription) {
        final WebviewErrorPopupClick.Builder builder = new WebviewErrorPopupClick.Builder()
                .setDomain(domain)
                .setPageName(pageName)
                .setEventName(where)
                .setErrorCode(what)
                .setErrorDescription(errorDescription)
                .setUrl(clickAction);
        FluentLogger.createEventBuilder()
                .setSchema(builder.build())
                .send();
    }

    /**
     * Sent immediately, with each argument copied to the impression schema field of the same name.
     */
    public static void logErrorPopupImpression(final String domain, final String pageName,
                                               final String eventName,
                                               final String errorCode,
                                               final String errorDescription) {
        final WebviewErrorPopupImpression.Builder builder = new WebviewErrorPopupImpression.Builder()
                .setPageName(pageName)
                .setEventName(eventName)
                .setErrorCode(errorCode)
                .setErrorDescription(errorDescription)
                .setDomain(domain);
        FluentLogger.createEventBuilder()
                .setSchema(builder.build())
                .send();
    }
}
