/*
 * Checks the URL of each starting request for more than one '?' character. If the request or its
 * request object is missing, or the URL is null or empty, the check is skipped. In a debug build a
 * bad URL throws an Error out of onStart. In other builds the URL is reported to monitoring and
 * the request carries on.
 */
package com.telvilia.mobile.common.network.Interceptor;

import com.telvilia.mobile.foundation.util.BuildConfigProvider;
import com.telvilia.mobile.monitoring.AmpReporter;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

public final class RequestUrlVerificationInterceptor<T> extends Interceptor<T> {

    @Override
    public void onStart(final HttpRequest<T> request) {
        super.onStart(request);
        final HttpRequestVO vo;
        final String url;
        if (request != null && (vo = request.getRequestVO()) != null) {
            url = vo.getUrl();
        } else {
            url = null;
        }

        if (url == null || url.length() == 0) {
            return;
        }

        checkMultipleQueryMarks(url);
    }

    private void checkMultipleQueryMarks(final String url) {
        int queryMarkCount = 0;
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) == '?') {
                queryMarkCount++;
            }
        }
        // https://{host} 가 들어가는 기본 url 상정 후 쿼리 여러개 들어가면 예외처리
        if (queryMarkCount > 1) {
            final Error error = new Error("Debug: Multiple '?' in:" + url + ", please check");
            if (BuildConfigProvider.INSTANCE.isDebug()) {
                // The Error propagates out of onStart, so only debug builds stop the request path
                // here.
                throw error;
            }
            // In release builds the Error is only reported, with a null third argument, and the
            // method returns normally.
            AmpReporter.INSTANCE.reportError("Multiple ? in url", error, null);
        }
    }
}
