/*
 * Reports HTTP status errors and JSON responses that carry a system-failure code, labelled with a
 * URL string fixed at construction. onError reports only HttpStatusError. onResponse checks the
 * two JSON response types for a system-failure code and reports that code and its message.
 * Everything else is ignored.
 */
package com.telvilia.mobile.common.network.Interceptor;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.error.HttpStatusError;

public class StaticUrlNetworkErrorLogger extends Interceptor {
    /**
     * The same URL labels every report for the life of this instance, whatever request actually
     * failed.
     */
    private final String url;

    public StaticUrlNetworkErrorLogger(final String url) {
        this.url = url;
    }

    @Override
    public void onError(final HttpNetworkError e) {
        if (e instanceof HttpStatusError) {
            // For example, a 500 error is reported as code 500 with message "500".
            ErrorCollectorFacade.reportHttpError(e.getStatusCode(), String.valueOf(e.getStatusCode()), url);
        }
    }

    @Override
    public void onResponse(final Object httpResponseVO) {
        if (httpResponseVO instanceof JsonBase) {
            JsonBase json = (JsonBase) httpResponseVO;
            if (json.isSystemFailureRcode()) {
                ErrorCollectorFacade.reportJsonResponseError(json.getrCode(), json.getrMessage(), url);
            }
        } else if (httpResponseVO instanceof JsonResponse) {
            JsonResponse json = (JsonResponse) httpResponseVO;
            if (json.isSystemFailureRcode()) {
                ErrorCollectorFacade.reportJsonResponseError(json.getrCode(), json.getrMessage(), url);
            }
        }
    }
}
