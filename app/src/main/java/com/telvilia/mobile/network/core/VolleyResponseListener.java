/*
 * Volley listener for success and error that also gets hooks before parsing and with the parsed
 * result.
 */
package com.telvilia.mobile.network.core;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public interface VolleyResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {
    void onParse(NetworkResponse response);

    void onParseFinished(T result) throws InterruptedException;
}
