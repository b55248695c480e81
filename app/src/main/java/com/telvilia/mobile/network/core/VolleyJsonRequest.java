/*
 * Gives a Volley request a JSON body. setBody and setJsonSerializer store the payload and its
 * writer, and Volley reads getBodyContentType and getBody when it sends the request.
 */
package com.telvilia.mobile.network.core;

import com.android.volley.Response;
import com.telvilia.mobile.network.core.serializer.JsonSerializer;

import java.nio.charset.StandardCharsets;

/**
 * VolleyRequest that sends its body object as JSON, written by the given JsonSerializer, in place
 * of form-encoded params.
 */
public class VolleyJsonRequest<T> extends VolleyRequest<T> {

    private Object body;
    private JsonSerializer jsonSerializer;

    public VolleyJsonRequest(int method, String url, Class responseClass, VolleyResponseListener listener, Response.ErrorListener errorListener) {
        super(method, url, responseClass, listener, errorListener);
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setJsonSerializer(JsonSerializer jsonSerializer) {
        this.jsonSerializer = jsonSerializer;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // setJsonSerializer must be called before Volley asks for the body, or this line throws
        // NullPointerException. The text is encoded as UTF-8 to match the declared charset.
        return jsonSerializer.serialize(body).getBytes(StandardCharsets.UTF_8);
    }
}
