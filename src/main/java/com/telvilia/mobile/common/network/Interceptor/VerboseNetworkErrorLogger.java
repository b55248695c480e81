/*
 * Reports network errors, and JSON responses that carry a system-failure code, along with the
 * request URL and a source label given at construction. onError skips calls without a request and
 * timeouts. Otherwise it reports the status code, the error's string form and the cause stack
 * trace on the calling thread, then logs. onResponse reports flagged JSON responses, turning the
 * response code string into a number and passing an empty stack trace.
 */
package com.telvilia.mobile.common.network.Interceptor;

import android.util.Log;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.error.TimeoutError;

public class VerboseNetworkErrorLogger<T> extends Interceptor<T> {
    private static final String logTag = "VerboseNetworkErrorLogger";
    private final String errorSource;

    public VerboseNetworkErrorLogger(final String errorSource) {
        this.errorSource = errorSource;
    }

    /**
     * Drops the first three characters and parses the rest as an int. For example, "ABC123" gives
     * 123. "12" throws in substring and "XYZabc" fails to parse, so both give -1. A null input
     * also gives -1, because its NullPointerException is caught.
     */
    private int parseStatusCode(String statusCode) {
        try {
            return Integer.parseInt(statusCode.substring(3));
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void onError(final HttpNetworkError e, final HttpRequestVO requestVo) {
        super.onError(e, requestVo);
        // Unlike a check that requires a cause, errors without one are still reported here;
        // Log.getStackTraceString returns an empty string for a null throwable.
        if (null == requestVo || (e instanceof TimeoutError)) {
            return;
        }

        ErrorCollectorFacade.reportNetworkError(
                e.getStatusCode(),
                e.toString(),
                Log.getStackTraceString(e.getCause()),
                requestVo.getUrl(),
                errorSource);
        L.b(logTag, "url=" + requestVo.getUrl() + ", error=" + e.toString());
    }

    @Override
    public void onResponse(final T httpResponseVO, final HttpRequestVO requestVO) {
        super.onResponse(httpResponseVO, requestVO);
        // Nothing is reported without a request, because the URL for the report comes from it.
        if (null == requestVO) {
            return;
        }

        if (httpResponseVO instanceof JsonBase) {
            JsonBase json = (JsonBase) httpResponseVO;
            if (json.isSystemFailureRcode()) {
                // The string form of the whole JSON object is the message. The stack trace is
                // empty because a response has no throwable.
                ErrorCollectorFacade.reportNetworkError(
                        parseStatusCode(json.getrCode()),
                        json.toString(),
                        "",
                        requestVO.getUrl(),
                        errorSource);
            }
        } else if (httpResponseVO instanceof JsonResponse) {
            JsonResponse json = (JsonResponse) httpResponseVO;
            if (json.isSystemFailureRcode()) {
                ErrorCollectorFacade.reportNetworkError(
                        parseStatusCode(json.getrCode()),
                        json.toString(),
                        "",
                        requestVO.getUrl(),
                        errorSource);
            }
        }
    }
}
