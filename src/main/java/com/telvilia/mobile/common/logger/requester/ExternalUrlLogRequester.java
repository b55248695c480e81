/*
 * Routes ad click and impression log URLs either into a batch logger or out as direct GET
 * requests. One process-wide instance is created by initialize() and read through getInstance(),
 * which returns null until initialize has run. Every public call is forwarded to a delegate, which
 * is always the nested DefaultLogRequester because initialize passes null. That delegate queues
 * each URL in the batch logger when batching is enabled. Otherwise it sends the URL through a
 * Volley queue, marks it logged on success and reports failures to the crash collector.
 */
package com.telvilia.mobile.common.logger.requester;

import android.app.Application;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ExternalUrlLogRequester implements UrlLogRequester {
    private static ExternalUrlLogRequester instance;

    public enum LogType {
        CLICK,
        IMPRESSION,
        VIEW_IMPRESSION
    }

    public static ExternalUrlLogRequester getInstance() {
        return instance;
    }

    private UrlLogRequester delegate;

    private ExternalUrlLogRequester(Application application, AdBatchLoggerWrapper batchLogger, UrlLogRequester delegate) {
        if (delegate == null) {
            this.delegate = new DefaultLogRequester(application, batchLogger);
        } else {
            this.delegate = delegate;
        }
    }

    /**
     * Later calls are ignored, so the application and batch logger from the first call are kept.
     */
    public static void initialize(Application application, AdBatchLoggerWrapper batchLogger) {
        if (instance == null) {
            instance = new ExternalUrlLogRequester(application, batchLogger, null);
        }
    }

    @Override
    public void sendBatchLog(String url, LogType logType) {
        if (delegate != null) {
            delegate.sendBatchLog(url, logType);
        }
    }

    @Override
    public void sendLogByExternalUrl(String url, LogType logType) {
        if (delegate != null) {
            delegate.sendLogByExternalUrl(url, logType);
        }
    }

    @Override
    public void sendLogByExternalUrl(String urlForRequest, LogType logType, String urlForLogged) {
        if (delegate != null) {
            delegate.sendLogByExternalUrl(urlForRequest, logType, urlForLogged);
        }
    }

    /**
     * Holds one Volley queue, created from the application, that is shared by all direct sends.
     */
    private static class DefaultLogRequester implements UrlLogRequester {
        private final AdBatchLoggerWrapper batchLogger;
        private final RequestQueue requestQueue;

        DefaultLogRequester(Application application, AdBatchLoggerWrapper batchLogger) {
            this.batchLogger = batchLogger;
            requestQueue = Volley.newRequestQueue(application);
        }

        @Override
        public void sendBatchLog(String url, LogType logType) {
            // Goes straight to the batch logger without checking isBatchLoggerEnable, unlike
            // sendLogByExternalUrl.
            batchLogger.addLogV2(url, logType);
        }

        @Override
        public void sendLogByExternalUrl(String url, LogType logType) {
            // The same URL is both requested and recorded as logged.
            sendLogByExternalUrl(url, logType, url);
        }

        @Override
        public void sendLogByExternalUrl(String urlForRequest, LogType logType, String urlForLogged) {
            if (StringUtil.isEmpty(urlForRequest)) {
                return;
            }
            // With batching on, the URL to record is marked logged at once, before anything is
            // sent. The request URL is then handed to the batch logger instead of being fetched
            // here.
            if (batchLogger.isBatchLoggerEnable()) {
                if (urlForLogged != null) {
                    batchLogger.logged(urlForLogged, logType);
                }
                batchLogger.addLogV2(urlForRequest, logType);
                return;
            }
            // 1000 * 1 + 500 gives a 1,500 ms timeout, with one retry and a backoff multiplier of
            // 1.0.
            int CONTINUOUS_TIMEOUT_MS = 1000 * 1 + 500;
            final int RETRY_TIMES = 1;

            Request<String> request = new StringRequest(Request.Method.GET,
                    urlForRequest,
                    (String response) -> handleResponse(urlForLogged, logType, response),
                    (VolleyError error) -> reportError(logType, urlForRequest, error)
            );

            // Caching is off, so every call for the same URL reaches the network instead of being
            // served from Volley's cache.
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(CONTINUOUS_TIMEOUT_MS, RETRY_TIMES, 1.0f));
            requestQueue.add(request);
        }

        /**
         * The response body is ignored: any success counts, and only urlForLogged is recorded.
         * With the two-argument call, that is the request URL itself.
         */
        private void handleResponse(String urlForLogged, LogType logType, String response) {
            if (urlForLogged != null) {
                batchLogger.logged(urlForLogged, logType);
            }
        }

        /**
         * statusCode stays 0 when the error carries no network response. An example message is
         * "statusCode: 404, logType: CLICK, url: …, error: …", which is wrapped in a new Exception
         * for the crash collector.
         */
        private static void reportError(LogType logType, String url, VolleyError error) {
            int statusCode = 0;
            NetworkResponse networkResponse;
            if (error != null && (networkResponse = error.networkResponse) != null) {
                statusCode = networkResponse.statusCode;
            }

            String errorMessage = "statusCode: " + statusCode;
            errorMessage += ", logType: " + logType.name() + ", url: " + url;
            errorMessage += ", error: " + error;

            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(errorMessage));
        }
    }
}
