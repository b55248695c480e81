/*
 * Times one HTTP call against an API profile registered on a TtiLogger, and sends the logger's
 * uuid as a trace header. The network layer's callbacks are expected in the order onStart,
 * onParse, onParseFinished, onResponse, onFinish. Each callback stamps a time and closes the range
 * opened by the previous one, so the profile gets dom, layout, render and request ranges laid end
 * to end. Response headers and any server-reported LatencyMetric are copied into the profile's
 * extras.
 */
package com.telvilia.mobile.common.tti;

import android.os.Bundle;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.callback.RequestTagProvider;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;
import com.google.gson.Gson;

import java.util.Map;

public class TimeInterceptor extends Interceptor<Object> implements RequestTagProvider {

    /**
     * Built on first use by getGson, and only when an extra value is neither string, number nor
     * boolean.
     */
    private Gson gson = null;

    /**
     * These stamps stay 0 until their callback runs, so a callback arriving out of order produces
     * a range starting at 0.
     */
    private long requestStart;
    private long parseStart;
    private long parseFinished;

    private long responseTime;

    private Profile.Api apiProfile;
    private String traceId;

    public TimeInterceptor(final Profile.Api apiProfile, final String traceId) {
        this.apiProfile = apiProfile;
        this.traceId = traceId;
    }

    public static TimeInterceptor createForLogger(final TtiLogger ttiLogger) {
        return createNamed(ttiLogger, null);
    }

    public static TimeInterceptor createNamed(final TtiLogger ttiLogger, final String actualName) {
        // Without a logger, no profile exists to fill, so callers receive null instead of an
        // interceptor.
        if (ttiLogger == null) {
            return null;
        }
        Profile.Api apiProfile = new Profile.Api();
        apiProfile.setLabel(actualName);
        ttiLogger.addApi(apiProfile);
        return new TimeInterceptor(apiProfile, ttiLogger.getUuid());
    }

    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * A metric is found only when the result is a JsonResponse whose rdata implements
     * ServerStatus; any other shape yields null.
     */
    private LatencyMetric extractLatencyMetric(final Object result) {
        Object rdata = null;
        if (result instanceof JsonResponse) {
            rdata = ((JsonResponse) result).getRdata();
        }
        if (rdata instanceof ServerStatus) {
            return ((ServerStatus) rdata).getLatencyMetric();
        } else {
            return null;
        }
    }

    /**
     * Header values must be Strings, since the cast runs before parsing.
     */
    private Long parseLongHeader(final Map headers, final String name) {
        String value = (String) headers.get(name);
        return NumberUtil.parseLongOrNull(value);
    }

    /**
     * Missing gateway or edge headers are stored as -1. With gateway request 1000, gateway
     * response 1150 and requestTime 400, internal processing is 150 and transfer is 250; with an
     * edge request time of 980, the edge-to-gateway gap is 20.
     */
    private void putTimingExtras(final Bundle extras, final Map headers, final long requestTime) {
        final Long requestT1 = parseLongHeader(headers, "x-cp-akm-req-time");
        final Long requestT2 = parseLongHeader(headers, "x-cp-gw-req-time");
        final Long responseT2 = parseLongHeader(headers, "x-cp-gw-resp-time");

        extras.putString("Transfer-Encoding", (String) headers.get("Transfer-Encoding"));
        extras.putLong("gw_request", requestT2 != null ? requestT2 : -1);
        extras.putLong("gw_response", responseT2 != null ? responseT2 : -1);
        extras.putLong("akamai_request", requestT1 != null ? requestT1 : -1);

        if (requestT2 != null && responseT2 != null) {
            final long internalProcessing = responseT2 - requestT2;
            final long transfer = requestTime - internalProcessing;

            extras.putLong("transfer", transfer);
            extras.putLong("internal_processing", internalProcessing);
            if (requestT1 != null) {
                final long akamaiToGateway = requestT2 - requestT1;
                extras.putLong("akamai_to_gateway", akamaiToGateway);
            }
        }
    }

    @Override
    public Object providesTag() {
        return apiProfile;
    }

    @Override
    public void onError(final HttpNetworkError error) {
        apiProfile.setError(error);
    }

    @Override
    public void onFinish() {
        apiProfile.setRequestRange(responseTime, SystemClockProvider.INSTANCE.elapsedRealtime());
    }

    @Override
    public void onParse(final int code, final Map headers, final byte[] body, final long requestTime,
                        final HttpRequestVO httpRequestVO) {
        parseStart = SystemClockProvider.INSTANCE.elapsedRealtime();
        // The dom range is rebuilt from requestStart plus the requestTime the network layer
        // reports, not from the parse stamp.
        apiProfile.setDomRange(requestStart, requestStart + requestTime);

        final Bundle apiProfileExtras = apiProfile.getExtras();
        apiProfileExtras.putLong("response_size", body != null ? body.length : 0);
        String serverHeader = (String) headers.get("server");
        // The server header wins; x-cdn-server is used only when server is null or empty.
        if (StringExtentionsKt.isNullOrEmpty(serverHeader)) {
            apiProfileExtras.putString("cdn", (String) headers.get("x-cdn-server"));
        } else {
            apiProfileExtras.putString("cdn", serverHeader);
        }
        putTimingExtras(apiProfileExtras, headers, requestTime);
    }

    @Override
    public void onParseFinished(final Object result) {
        parseFinished = SystemClockProvider.INSTANCE.elapsedRealtime();
        apiProfile.setLayoutRange(parseStart, parseFinished);
    }

    @Override
    public void onResponse(final Object result) {
        final LatencyMetric latencyMetric = extractLatencyMetric(result);
        if (latencyMetric != null) {
            final Bundle bundle = apiProfile.getExtras();
            bundle.putLong("processing", latencyMetric.getProcessing());
            bundle.putLong("fetching", latencyMetric.getFetching());

            // Strings are stored as they are, numbers and booleans via toString, and anything else
            // as JSON; for example {"n":1,"m":{"k":2}} gives "1" and "{\"k\":2}". Null values are
            // skipped.
            final Map<String, Object> extra = latencyMetric.getExtra();
            if (extra != null) {
                final Bundle extraBundle = new Bundle();
                for (String eKey : extra.keySet()) {
                    final Object eValue = extra.get(eKey);
                    if (eValue != null) {
                        if (eValue instanceof String) {
                            extraBundle.putString(eKey, (String) eValue);
                        } else if (eValue instanceof Number || eValue instanceof Boolean) {
                            extraBundle.putString(eKey, eValue.toString());
                        } else {
                            extraBundle.putString(eKey, getGson().toJson(eValue));
                        }
                    }
                }
                bundle.putBundle("extra", extraBundle);
            }
        }

        // responseTime also starts the request range that onFinish closes.
        responseTime = SystemClockProvider.INSTANCE.elapsedRealtime();
        apiProfile.setRenderRange(parseFinished, responseTime);
    }

    @Override
    public void onStart(final HttpRequest request) {
        requestStart = SystemClockProvider.INSTANCE.elapsedRealtime();
        // The trace header is added only when the request, its request VO and a non-empty traceId
        // are all present.
        if (request != null && traceId != null && !traceId.isEmpty() && request.getRequestVO() != null) {
            request.getRequestVO().addHeader("X-Trace-Ix-ID", traceId);
        }
    }
}
