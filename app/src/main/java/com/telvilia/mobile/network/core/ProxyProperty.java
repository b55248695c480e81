/*
 * Holds a proxy URI and extra headers; host and port are read from the URI, and the port is -1
 * when absent.
 */
package com.telvilia.mobile.network.core;

import android.net.Uri;

import java.util.Map;

public class ProxyProperty {

    private Uri uri;
    private Map headers;

    public static final class Builder {
    }


    public Map getHeaders() {
        return headers;
    }

    public String getHost() {
        return uri.getHost();
    }

    public int getPort() {
        return uri.getPort();
    }


}
