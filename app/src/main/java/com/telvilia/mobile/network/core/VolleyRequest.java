/*
 * Volley request whose body is parsed by a pluggable ResponseParser into the given response class.
 * A listener is notified before and after parsing and on delivery. Headers and params are optional
 * maps: getHeaders returns a fresh copy on each call, and getParams falls back to Volley's default
 * when none are set. A response parser must be set before a response arrives, because
 * parseNetworkResponse calls it directly.
 */
package com.telvilia.mobile.network.core;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class VolleyRequest<T> extends Request<T> {

    private Class responseClass;
    private Map headers;
    private Map params;
    private VolleyResponseListener listener;
    private ResponseParser responseParser;

    public VolleyRequest(int method, String url, Class responseClass, VolleyResponseListener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseClass = responseClass;
        this.listener = listener;
    }

    public ResponseParser getResponseParser() { return this.responseParser; }

    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public void setResponseParser(ResponseParser responseParser) { this.responseParser = responseParser; }

    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    public Map getHeaders() {
        // A new map on each call, so changes made by the caller do not reach the stored headers;
        // null headers give an empty map.
        Map copiedHeaders = (Map) (new HashMap());
        if (headers != null) {
            ((Map) copiedHeaders).putAll(headers);
        }
        return copiedHeaders;
    }

    protected Map getParams() throws AuthFailureError {
        Map params = this.params;
        return params == null ? super.getParams() : params;
    }

    protected Response parseNetworkResponse(NetworkResponse networkResponse) {
        BufferedReader reader = null;

        Response response;
        try {
            listener.onParse(networkResponse);
            // The charset name comes from the Content-Type header and is passed to the parser
            // separately. The reader below decodes with the platform default.
            String charset = HttpHeaderParser.parseCharset(networkResponse.headers);
            reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(networkResponse.data)));
            Object parsed = getResponseParser().onParse(reader, responseClass, charset);
            listener.onParseFinished(parsed);
            response = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            response = Response.error(new ParseError(e));
            return response;
        } finally {
            // The reader is closed on both paths; a close failure is ignored because the data is
            // an in-memory array.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }


        }

        return response;
    }
}
