/*
 * Reports HTTP status errors and JSON responses that carry a system-failure code, labelled with
 * the URL of one request fixed at construction. onError reports only HttpStatusError and ignores
 * every other error type. onResponse checks the two JSON response types for a system-failure code
 * and reports that code and its message. Any other response type is ignored.
 */
package com.telvilia.mobile.common.network.Interceptor;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.error.HttpStatusError;

public class NetworkErrorLogger extends Interceptor {
    /**
     * Its URL is read each time a report is made, not copied at construction.
     */
    private HttpRequestVO request;

    public NetworkErrorLogger(HttpRequestVO request) {
        this.request = request;
    }

    @Override
    public void onError(final HttpNetworkError e) {
        if (e instanceof HttpStatusError) {
            // The status code doubles as the message text; for example, 404 is reported as code
            // 404 with message "404".
            ErrorCollectorFacade.reportHttpError(e.getStatusCode(), String.valueOf(e.getStatusCode()), request.getUrl());
        }
    }

    @Override
    public void onResponse(final Object httpResponseVO) {
        if (httpResponseVO instanceof JsonBase) {
            JsonBase json = (JsonBase) httpResponseVO;
            if (json.isSystemFailureRcode()) {
                ErrorCollectorFacade.reportJsonResponseError(json.getrCode(), json.getrMessage(), request.getUrl());
            }
        } else if (httpResponseVO instanceof JsonResponse) {
            JsonResponse json = (JsonResponse) httpResponseVO;
            if (json.isSystemFailureRcode()) {
                ErrorCollectorFacade.reportJsonResponseError(json.getrCode(), json.getrMessage(), request.getUrl());
            }
        }
    }
}
