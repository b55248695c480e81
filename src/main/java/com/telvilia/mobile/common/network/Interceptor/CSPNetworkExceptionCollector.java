/*
 * Reports request failures to the error collector on background threads. onError first lets the
 * base class handle the error. It then drops calls that have no request, no cause, or a timeout,
 * and queues reportError on a pool of two threads. reportError parses the request URL and sends
 * the status code, message, cause stack trace, URL and the source label given at construction. It
 * then writes a log line. onResponse only delegates to the base class.
 */
package com.telvilia.mobile.common.network.Interceptor;

import android.util.Log;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.error.TimeoutError;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CSPNetworkExceptionCollector<T> extends Interceptor<T> {
    /**
     * Two worker threads are shared by every report from this instance; when more than two reports
     * are pending, the rest wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Label sent with every report so the collector can tell which caller produced it.
     */
    private final String errorSource;

    public CSPNetworkExceptionCollector(final String errorSource) {
        this.errorSource = errorSource;
    }

    private void reportError(final HttpRequestVO requestVO, final HttpNetworkError error) {
        URL url = null;
        try {
            url = new URL(requestVO.getUrl());
        } catch (MalformedURLException e) {
            // A URL that java.net.URL rejects goes to the crash collector instead, and no network
            // error is reported.
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
            return;
        }

        if (url == null) {
            return;
        }

        String path = url.getPath();
        if (path.lastIndexOf("/") < 0) {
            return;
        }

        ErrorCollectorFacade.reportNetworkError(
                error.getStatusCode(),
                error.getMessage(),
                Log.getStackTraceString(error.getCause()),
                url.toString(),
                errorSource);
        L.f("CSPNetworkExceptionCollector", "path=" + path + ",msg=" + error.getMessage());
    }

    @Override
    public void onError(final HttpNetworkError e, final HttpRequestVO requestVO) {
        super.onError(e, requestVO);
        // The base handling above runs even for calls skipped here. An error without a cause is
        // not reported at all.
        if (null == requestVO || e.getCause() == null || (e instanceof TimeoutError)) {
            return;
        }

        // The report runs asynchronously, so onError returns without waiting for the URL parsing
        // or the collector call.
        executor.execute(() -> reportError(requestVO, e));
    }

    @Override
    public void onResponse(
            final T httpResponseVO,
            final HttpRequestVO vo) {
        super.onResponse(httpResponseVO, vo);
    }
}
