/*
 * A Volley request that downloads one layout for a DownloadRequest and turns the body into an
 * HttpLayoutResponse on Volley's worker thread. Success goes to the NetworkResponseListener's
 * onResponse, and errors go to its onError together with the originating DownloadRequest.
 */
package com.telvilia.mobile.medusa.internal.layout;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class LayoutFileRequest extends Request<HttpLayoutResponse> {

    private DownloadRequest downloadRequest;
    private NetworkResponseListener listener;

    @Override
    protected void deliverResponse(HttpLayoutResponse response) {
        deliverSuccess(response);
    }

    public LayoutFileRequest(int method, DownloadRequest downloadRequest, NetworkResponseListener listener) {
        // No Volley error listener is passed; errors reach the listener through the overridden
        // deliverError instead.
        super(method, downloadRequest.getUrl(), null);
        this.downloadRequest = downloadRequest;
        this.listener = listener;
    }

    protected void deliverSuccess(HttpLayoutResponse response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        listener.onError(downloadRequest, error);
    }

    @Override
    protected Response<HttpLayoutResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            HttpLayoutResponse serverDrivenResponse = new HttpLayoutResponse();
            serverDrivenResponse.setRequest(downloadRequest);
            serverDrivenResponse.parse(response.data);
            // Cache headers from the HTTP response let Volley's own cache decide whether and how
            // long to keep this entry.
            return Response.success(serverDrivenResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception ex) {
            // Any exception while parsing becomes a ParseError, which Volley then routes to
            // deliverError. A body that ServerDrivenXml rejects with null raises no exception here
            // and is delivered as a success.
            return Response.error(new ParseError());
        }
    }
}
