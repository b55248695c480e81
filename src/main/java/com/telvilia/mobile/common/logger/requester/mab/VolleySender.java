/*
 * Sends each batch as one uncached HTTP GET through its own Volley request queue, with the entries
 * serialized as JSON in the URL after the configured endpoint. Error responses are only logged,
 * and a successful response body is handed to a handler that does nothing.
 */
package com.telvilia.mobile.common.logger.requester.mab;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;

import java.util.List;

@Deprecated
public class VolleySender implements Sender {
    private String endpoint = "https://tracking.example/mab.html";
    private RequestQueue requestQueue;
    private Response.ErrorListener errorListener;
    private Gson gson;

    public VolleySender() {
        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TrackingQueue.TAG, error.toString(), error);
            }
        };

        requestQueue = createRequestQueue();
        gson = new Gson();
    }

    @Override
    public void setEndpoint(String endpoint) {
        // The endpoint is read when each URL is built, so a change applies to every later batch.
        this.endpoint = endpoint;
    }

    private RequestQueue createRequestQueue() {
        // start() launches the dispatcher threads, and without it added requests would never run.
        // NoCache keeps no responses.
        BasicNetwork network = new BasicNetwork((HttpStack) new HurlStack());
        RequestQueue queue = new RequestQueue(new NoCache(), network);
        queue.start();
        return queue;
    }

    @Override
    public void send(List<TrackingQueue.Entry> entries) {
        String url = buildUrl(entries);

        // The response body is returned as raw bytes with no cache entry, and
        // setShouldCache(false) below also keeps the request out of any cache.
        Request getImageRequest = new Request<byte[]>(Request.Method.GET, url, errorListener) {

            @Override
            protected void deliverResponse(Object response) {
                // responseData pass
                handleResponse((byte[]) response);
            }

            protected void handleResponse(byte[] responseData) {

            }

            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                return Response.success(response.data, null);
            }
        };
        getImageRequest.setShouldCache(false);

        Log.v(TrackingQueue.TAG, "Requested entry's sending " + url);
        requestQueue.add(getImageRequest);
    }

    /**
     * Gson writes each entry's public instance fields, with the enum as its name, so a single
     * entry gives endpoint?{"mab":[{"itemId":"12","dataType":"view","date":"..."}]}.
     */
    private String buildUrl(List<TrackingQueue.Entry> entries) {
        StringBuilder builder = new StringBuilder();
        builder.append(endpoint);
        builder.append("?{\"mab\":");
        builder.append(gson.toJson(entries));
        builder.append("}");
        return builder.toString();
    }
}
