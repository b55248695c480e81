/*
 * Sends requests through a Volley RequestQueue and maps Volley's outcomes back onto the request's
 * CallbackManager. send builds a Volley request from the request data with its method code, URL,
 * retry policy, headers, params, parser and tag. It then enqueues the request and stores it as the
 * request's result so cancel can reach it. A ResponseBridge for each request receives Volley's
 * parse, response and error events and forwards them to the manager. On the final response or
 * error, the bridge clears the result and resets the manager after finish.
 */
package com.telvilia.mobile.network.core.parts;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.RequestPolicy;
import com.telvilia.mobile.network.core.VolleyJsonRequest;
import com.telvilia.mobile.network.core.VolleyRequest;
import com.telvilia.mobile.network.core.VolleyResponseListener;
import com.telvilia.mobile.network.core.callback.CallbackManager;
import com.telvilia.mobile.network.core.error.AuthorizationError;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.error.HttpStatusError;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.telvilia.mobile.network.core.serializer.JsonSerializer;
import com.telvilia.mobile.network.http2.ConnectionReuseTracker;

import java.util.List;
import java.util.Map;

public class VolleyNetworkParts extends HttpNetworkParts<Request> {

    /**
     * May be null, in which case send builds the request but never enqueues it.
     */
    private RequestQueue queue;
    /**
     * Default parser, used when a request supplies none of its own.
     */
    private ResponseParser parser;
    private JsonSerializer serializer;

    public VolleyNetworkParts(RequestQueue requestQueue, ResponseParser parser, JsonSerializer serializer) {
        queue = requestQueue;
        this.parser = parser;
        this.serializer = serializer;
    }

    /**
     * Maps only POST, PUT and DELETE; null or any other method yields 0, Volley's GET code.
     */
    private static int toVolleyMethod(HttpMethod method) {
        if (method == null) {
            return 0;
        }
        switch (method) {
            case POST:
                return Request.Method.POST;
            case PUT:
                return Request.Method.PUT;
            case DELETE:
                return Request.Method.DELETE;
        }
        return 0;
    }

    /**
     * A non-null body selects a JSON request that serializes the body with the given serializer;
     * without a body a plain request is built.
     */
    private static VolleyRequest buildRequest(HttpRequestVO requestVO, ResponseBridge bridge, JsonSerializer serializer) {
        if (requestVO.getBody() != null) {
            VolleyJsonRequest jsonRequest = new VolleyJsonRequest(toVolleyMethod(requestVO.getMethod()), buildUrl(requestVO), requestVO.getResponseType(), bridge, bridge);
            jsonRequest.setBody(requestVO.getBody());
            jsonRequest.setJsonSerializer(serializer);
            return jsonRequest;
        }
        return new VolleyRequest(toVolleyMethod(requestVO.getMethod()), buildUrl(requestVO), requestVO.getResponseType(), bridge, bridge);
    }

    /**
     * Without a policy, Volley gets a 5000 ms timeout, one retry and backoff multiplier 1.0, so
     * the retry waits up to 10000 ms (5000 + 5000 × 1.0).
     */
    private static RetryPolicy toRetryPolicy(RequestPolicy policy) {
        if (policy != null) {
            return new DefaultRetryPolicy(policy.getTimeoutMs(), policy.getMaxRetries(), policy.getBackoffMultiplier());
        }
        return new DefaultRetryPolicy(5000, 1, 1.0F);
    }

    /**
     * Query parameters go into the URL only for methods without a body; null or empty values
     * become empty strings. Example: URL /items with params q=x and p=null gives /items?q=x&p= on
     * GET, while on POST /items is returned unchanged.
     */
    private static String buildUrl(HttpRequestVO requestVO) {
        String url = requestVO.getUrl();
        if (url == null) {
            return null;
        }
        List<Map.Entry<String, String>> params = requestVO.getParams();
        if (!hasBody(requestVO.getMethod()) && params != null && !params.isEmpty()) {
            Uri.Builder urlBuilder = Uri.parse(requestVO.getUrl()).buildUpon();
            for (Map.Entry<String, String> param : params) {
                urlBuilder.appendQueryParameter(param.getKey(), TextUtils.isEmpty(param.getValue()) ? "" : param.getValue());
            }

            url = urlBuilder.toString();
        }

        return url;
    }

    private static boolean hasBody(HttpMethod method) {
        return HttpMethod.POST.equals(method) || HttpMethod.PUT.equals(method) || HttpMethod.PATCH.equals(method);
    }

    @Override
    public boolean isQueued() {
        return true;
    }

    @Override
    public void cancelTransport(Request request) {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void send(HttpRequest httpRequest, Object tag) {
        final HttpRequestVO requestVO = httpRequest.getRequestVO();
        final ResponseBridge bridge = new ResponseBridge(httpRequest, httpRequest.getCallbackManager());
        final VolleyRequest request = buildRequest(requestVO, bridge, serializer);

        request.setRetryPolicy(toRetryPolicy(httpRequest.getPolicy()));
        request.setHeaders(requestVO.getHeaders());
        request.setParams(requestVO.toMap());
        request.setResponseParser(httpRequest.getResponseParser() == null ? parser : httpRequest.getResponseParser());
        request.setTag(tag);

        if (queue != null) {
            queue.add(request);
        }

        httpRequest.setResult(request);
    }

    /**
     * Listens to one Volley request and forwards its events to the manager captured at send time.
     */
    static class ResponseBridge<T> implements VolleyResponseListener<T> {

        private HttpRequest request;
        private CallbackManager callbacks;

        ResponseBridge(HttpRequest request, CallbackManager callbacks) {
            this.request = request;
            this.callbacks = callbacks;
        }

        /**
         * The status code stays -1 when Volley has no network response. Auth, parse, timeout and
         * server failures map to their own types, which carry message and cause; any other error
         * is wrapped whole in HttpNetworkError.
         */
        static HttpNetworkError toHttpError(VolleyError volleyError) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            int statusCode = -1;
            if (networkResponse != null) {
                statusCode = networkResponse.statusCode;
            }

            if (volleyError instanceof AuthFailureError) {
                return new AuthorizationError(volleyError.getMessage(), volleyError.getCause(), statusCode);
            } else if (volleyError instanceof ParseError) {
                return new com.telvilia.mobile.network.core.error.ParseError(volleyError.getMessage(), volleyError.getCause(), statusCode);
            } else if (volleyError instanceof TimeoutError) {
                return new com.telvilia.mobile.network.core.error.TimeoutError(volleyError.getMessage(), volleyError.getCause(), statusCode);
            } else if (volleyError instanceof ServerError) {
                return new HttpStatusError(volleyError.getMessage(), volleyError.getCause(), statusCode);
            } else if (volleyError instanceof NetworkError) {
                return new HttpNetworkError(volleyError, statusCode);
            }

            return new HttpNetworkError(volleyError, statusCode);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Clearing the result first makes a later cancel skip the transport cancel and the
            // reset. reset runs after finish so that finish still reaches the callback.
            request.setResult(null);
            callbacks.error(toHttpError(error), request.getRequestVO());
            callbacks.finish();
            callbacks.reset();
        }

        @Override
        public void onParse(NetworkResponse response) {
            // When connection-reuse tracking is on and the header is present, it sets the
            // request's cache flag. Boolean.parseBoolean gives true only for "true" in any letter
            // case, so any other value sets false.
            if (ConnectionReuseTracker.INSTANCE.isEnabled()) {
                Map<String, String> responseHeaders = response.headers;
                if (responseHeaders != null) {
                    String reuseFlag = responseHeaders.get("X-Internal-Connection-Reused");
                    if (reuseFlag != null) {
                        request.getRequestVO().setCacheFlag(Boolean.parseBoolean(reuseFlag));
                    }
                }
            }

            callbacks.parse(response.statusCode, response.headers, response.data, response.networkTimeMs, request.getRequestVO());
        }

        @Override
        public void onParseFinished(T result) throws InterruptedException {
            callbacks.parseFinished(result);
        }

        @Override
        public void onResponse(Object response) {
            // Same order as onErrorResponse: clear the result, deliver, finish, then reset.
            request.setResult(null);
            callbacks.response(response, request.getRequestVO());
            callbacks.finish();
            callbacks.reset();
        }
    }
}
