/*
 * Extends Volley's success listener with an error callback that also receives the request that
 * failed.
 */
package com.telvilia.mobile.medusa.internal.layout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface NetworkResponseListener extends Response.Listener<HttpLayoutResponse> {
    void onError(DownloadRequest request, VolleyError error);
}
