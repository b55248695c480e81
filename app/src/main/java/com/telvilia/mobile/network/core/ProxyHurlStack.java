/*
 * Volley HurlStack that opens each connection through Firebase Performance instrumentation. When a
 * proxy property is present, it routes the connection through an HTTP proxy and adds the proxy's
 * headers to each request.
 */
package com.telvilia.mobile.network.core;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ProxyHurlStack extends HurlStack {

    private ProxyProperty proxyProperty;

    private boolean hasProxy() {
        return proxyProperty != null;
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection;

        if (hasProxy()) {
            String host = proxyProperty.getHost();
            int port = proxyProperty.getPort();
            // createUnresolved leaves the proxy host name unresolved, so no DNS lookup for it
            // happens while the connection is opened.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(
                    new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port))));
        } else {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        }

        // Copies the JVM-wide default redirect setting of HttpURLConnection onto this connection.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return connection;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError, IOException {
        if (hasProxy()) {
            Map<String, String> mergedHeader = new HashMap<>();
            mergedHeader.putAll(additionalHeaders);
            // Proxy headers go in after the caller's, so a shared key takes the proxy value:
            // caller {X:1} plus proxy {X:2} sends X:2.
            mergedHeader.putAll(proxyProperty.getHeaders());

            return super.executeRequest(request, mergedHeader);
        }

        return super.executeRequest(request, additionalHeaders);
    }

}
